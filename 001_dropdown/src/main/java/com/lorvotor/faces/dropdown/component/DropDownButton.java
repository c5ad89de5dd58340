package com.lorvotor.faces.dropdown.component;

import java.io.Serializable;

/**
 * The drop down's button; kept in the component's state.
 */
public class DropDownButton implements Serializable
{
}
