package com.obnonor.server.licensing;

/**
 * The licence the server runs under when no licence file is found. It is no key and needs
 * none: it keeps the licence checks in force with a small session limit and with the session
 * clustering and failover services disallowed, and it never expires.
 */
class DefaultLicense extends License
{
    private static final String CLIENT_NAME = "Unlicensed";

    /**
     * Sessions from clients that are not on the server's own host are refused once this many
     * sessions are open.
     */
    static final int SESSION_LIMIT = 5;

    DefaultLicense()
    {
        super();

        _clientName = CLIENT_NAME;
        _sessionLimit = SESSION_LIMIT;

        _disallowedServiceClasses.add("com.obnonor.server.clustering.appnode.AppNodeManagerImpl");
        _disallowedServiceClasses.add("com.obnonor.server.clustering.backup.repository.BackupRepositoryManagerImpl");
        _disallowedServiceClasses.add("com.obnonor.server.clustering.backup.assignment.BackupAssignmentManagerImpl");
        _disallowedServiceClasses.add("com.obnonor.server.clustering.backup.sync.BackupSynchronizationManagerImpl");
    }
}
