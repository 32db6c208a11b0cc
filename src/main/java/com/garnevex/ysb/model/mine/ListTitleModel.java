/*
 * The all-argument constructor takes title and then content, following field order.
 */
package com.garnevex.ysb.model.mine;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** One label/value row of an order's details. */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ListTitleModel {

    public String title;
    public String content;
}
