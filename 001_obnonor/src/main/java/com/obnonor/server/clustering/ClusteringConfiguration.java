package com.obnonor.server.clustering;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.appnode.AppNodeManager;
import com.obnonor.server.clustering.backup.assignment.BackupAssignmentManager;
import com.obnonor.server.clustering.backup.repository.BackupRepositoryManager;
import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ClusteringConfiguration {
	/**
	 * Read once when the class loads, so later changes to the configuration do not affect
	 * shouldInitializeService until restart.
	 */
	private static final boolean IS_CLUSTERING_ENABLED = Configuration
			.getBoolean("/server/clustering/@enabled", false);

	/**
	 * This flag is only consulted after clustering is found enabled; with clustering off, failover
	 * services are skipped whatever its value.
	 */
	private static final boolean IS_FAILOVER_ENABLED = Configuration
			.getBoolean("/server/clustering/@failover", false);

	private static final String APP_NODE_MANAGER_CLASS = "com.obnonor.server.clustering.appnode.AppNodeManagerImpl";

	private static final String BACKUP_REPOSITORY_MANAGER_CLASS = "com.obnonor.server.clustering.backup.repository.BackupRepositoryManagerImpl";

	private static final String BACKUP_ASSIGNMENT_MANAGER_CLASS = "com.obnonor.server.clustering.backup.assignment.BackupAssignmentManagerImpl";

	private static final String BACKUP_SYNC_MANAGER_CLASS = "com.obnonor.server.clustering.backup.sync.BackupSynchronizationManagerImpl";

	private static final String SKIPPING_SERVICE_INIT_NO_CLUSTER = "skippingServiceInitNoCluster";

	private static final String SKIPPING_SERVICE_INIT_NO_FAILOVER = "skippingServiceInitNoFailover";

	private static final String[] FAILOVER_SERVICE_CLASSES = {
			BACKUP_REPOSITORY_MANAGER_CLASS, BACKUP_ASSIGNMENT_MANAGER_CLASS,
			BACKUP_SYNC_MANAGER_CLASS };

	private static final String[] CLUSTERING_SERVICE_CLASSES = { (APP_NODE_MANAGER_CLASS) };

	/**
	 * Membership is by exact fully-qualified name, so any other implementation class is treated as
	 * an ordinary service and always initialized.
	 */
	private static Set s_clusteringServiceClasses = new HashSet(Arrays
			.asList(CLUSTERING_SERVICE_CLASSES));

	private static Set s_failoverServiceClasses = new HashSet(Arrays
			.asList(FAILOVER_SERVICE_CLASSES));

	/**
	 * Log for clustering-specific output.
	 */
	private static Log s_log = LogFactory.getLog("Clustering");

	/**
	 * Return true if the service class given is either the built-in clustering
	 * or failover service.
	 * 
	 * @param serviceClass
	 *            fully-qualified class name
	 */
	public static boolean isClusteringOrFailoverService(String serviceClass) {
		return (s_clusteringServiceClasses.contains(serviceClass) || s_failoverServiceClasses
				.contains(serviceClass));
	}

	/**
	 * Return true if the class is the built-in clustering service.
	 * 
	 * @param serviceClass
	 *            fully-qualified class name
	 */
	public static boolean isClusteringService(String serviceClass) {
		return (s_clusteringServiceClasses.contains(serviceClass));
	}

	/**
	 * Return true if the class is the built-in failover service.
	 * 
	 * @param serviceClass
	 *            fully-qualified class name
	 */
	public static boolean isFailoverService(String serviceClass) {
		return (s_failoverServiceClasses.contains(serviceClass));
	}

	/**
	 * Determines whether a service should be initialized based on clustering
	 * configuration state.
	 * 
	 * @param svcName
	 *            fully-qualified class name of service
	 */
	public static boolean shouldInitializeService(String svcName) {

		// Always init any other services that aren't the built-in
		// clustering/failover-related classes.
		if (!isClusteringOrFailoverService(svcName)) {
			return true;
		}

		// If clustering is disabled and one of the built-in clustering classes,
		// skip it.
		if (!IS_CLUSTERING_ENABLED) {
			if (s_log.isDebug()) {
				s_log.debug(ResourceDictionary.getMessage(
						SKIPPING_SERVICE_INIT_NO_CLUSTER,
						ClusteringConfiguration.class, svcName));
			}
			return false;
		}

		// if the class is a failover-related service but failover is not
		// enabled, skip it.
		if ((IS_FAILOVER_ENABLED == false) && (isFailoverService(svcName))) {
			if (s_log.isDebug()) {
				s_log.debug(ResourceDictionary.getMessage(
						SKIPPING_SERVICE_INIT_NO_FAILOVER,
						ClusteringConfiguration.class, svcName));
			}
			return false;
		}

		return true;
	}

	/**
	 * Returns the state as configured by the clustering settings. This should
	 * be used during server initialization. Applications should use
	 * isClusteringEnabled() instead.
	 */
	public static boolean isClusteringEnabledByConfigSetting() {
		return IS_CLUSTERING_ENABLED;
	}

	/**
	 * Determines if clustering is enabled based on whether the AppNodeManager
	 * service is registered.
	 */
	public static boolean isClusteringEnabled() {
		// Reflects what was actually registered with ServiceManager, not the configuration flag.
		return null != ServiceManager
				.getServiceByInterface(AppNodeManager.class);
	}

	/**
	 * Determines if failover is enabled based on whether all services are
	 * registered.
	 */
	public static boolean isFailoverEnabled() {
		// All three backup services must be registered; if any one is missing, this returns false.
		return (null != ServiceManager
				.getServiceByInterface(BackupAssignmentManager.class)
				&& null != ServiceManager
						.getServiceByInterface(BackupRepositoryManager.class) && null != ServiceManager
				.getServiceByInterface(BackupSynchronizationManager.class));
	}
}
