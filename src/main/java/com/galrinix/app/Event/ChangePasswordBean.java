/*
 * Empty class with no fields or methods; holds no data.
 */
package com.galrinix.app.Event;

public class ChangePasswordBean {
}
