package com.galrinix.app.Event;

/**
 * Posted once the permissions asked for at start are settled.
 */
public class RegisterPermissionEvent {

    private final boolean granted;

    public RegisterPermissionEvent(boolean granted) {
        this.granted = granted;
    }

}
