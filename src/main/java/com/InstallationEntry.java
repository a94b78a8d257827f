package com;

// A stored installation: its id and how far its registration got.
public final class InstallationEntry {
    public final String installationId;
    public final RegistrationState registrationStatus;

    public InstallationEntry(String installationId, RegistrationState registrationStatus) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
    }
}
