/*
 * Lombok generates the getters, setters and no-argument constructor; the fields are also public.
 */
package com.garnevex.ysb.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The backend's common reply: code 0 is success, msg the server's message, data the payload as
 * JSON text (or a plain value). position is set by the app to the list row an upload belongs to.
 */
@Getter
@Setter
@NoArgsConstructor
public class BaseModel {

    public int code;
    public String msg;
    public String data;
    public int position;

    /**
     * Used when the app builds a reply itself. msg stays null and position stays 0.
     */
    public BaseModel(int code, String data) {
        this.code = code;
        this.data = data;
    }
}
