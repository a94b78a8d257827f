package com;

// Hears an installation's registration state changes; true means the listener is done.
public interface InstallationListener {
    boolean onRegistrationStatus(InstallationEntry entry);

    boolean onFailure(Exception e);
}
