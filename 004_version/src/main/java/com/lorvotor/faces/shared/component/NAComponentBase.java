package com.lorvotor.faces.shared.component;

import javax.faces.component.UIComponentBase;

/**
 * NAComponentBase is the base of the library's non-input components.
 */
public abstract class NAComponentBase extends UIComponentBase
{
}
