/*
 * Listens for installation entry updates and completes the CompletionSource with the installation
 * id once the entry reaches a settled registration state. Failures are never reported to the sink.
 */
package com;

public final class RegistrationStatusHandler implements InstallationListener {

  public final CompletionSource sink;

  public RegistrationStatusHandler(CompletionSource sink) {
    this.sink = sink;
  }

  @Override
  public final boolean onRegistrationStatus(InstallationEntry persistedInstallationEntry) {
    // Only UNREGISTERED, REGISTERED and REGISTER_ERROR count as settled. Any other status returns
    // false without touching the sink.
    boolean isComplete =
        persistedInstallationEntry.registrationStatus ==
            RegistrationState.UNREGISTERED
            || persistedInstallationEntry.registrationStatus ==
            RegistrationState.REGISTERED
            || persistedInstallationEntry.registrationStatus ==
            RegistrationState.REGISTER_ERROR;

    if (!isComplete) {
      return false;
    }

    sink.setResult(persistedInstallationEntry.installationId);
    return true;
  }

  @Override
  public final boolean onFailure(Exception e) {
    return false;
  }
}
