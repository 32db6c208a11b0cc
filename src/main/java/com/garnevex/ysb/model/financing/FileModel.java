/*
 * Lombok's all-argument constructor takes fileName, filePath, fileType and fileURL in declaration
 * order, so reordering the fields changes its parameters.
 */
package com.garnevex.ysb.model.financing;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One attachment row of a financing application: its name, local Uri, type ("image" or
 * "elseFile") and the URL the upload got. An empty name marks the "add" slot.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class FileModel {

    public String fileName;
    public String filePath;
    public String fileType;
    public String fileURL;
}
