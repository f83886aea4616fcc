/*
 * Reports the server's license state as a text block, served through one singleton instance.
 * init() fills two static sets of implementation class names, one for clustering and one for
 * failover. getStatusDetails() reads the current License from LicenseManager and writes its client
 * name, session limit and expiry. It then marks each feature off only when the license's
 * disallowed service classes include every name in that feature's set. getStatusDetails() relies
 * on init() having run first, since both sets start as null.
 */
package com.obnonor.server.licensing;

import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.util.ResourceDictionary;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LicensingServiceImpl extends ServiceImpl implements LicensingService {

  /******************************************************************************/
  /* Constants                                                                  */
  /******************************************************************************/

  private static final String DESCRIPTION = ResourceDictionary.getMessage("description", LicensingServiceImpl.class);

  /******************************************************************************/
  /* Singleton Accessor                                                         */
  /******************************************************************************/

  public static LicensingServiceImpl getInstance() {
    // Returns the single instance built in the static field below; the private constructor keeps
    // any other instance from being made.
    return s_instance;
  }

  /******************************************************************************/
  /* Constructor                                                                */
  /******************************************************************************/

  private LicensingServiceImpl() { }

  /******************************************************************************/
  /* Abstract Method Impl(s)                                                    */
  /******************************************************************************/

  protected void init() throws ServiceException {

    //initialize the sets of service classes required to support session clustering & failover
    //note: these are the implementation class names, as opposed to the service interface names
    s_servicesRequiredForClustering = new HashSet();
    // The sets hold implementation class names because they are compared against the names in the
    // license's disallowed set, not against service interfaces.
    s_servicesRequiredForFailover   = new HashSet();

    s_servicesRequiredForClustering.add("com.obnonor.server.clustering.appnode.AppNodeManagerImpl");

    // Failover counts as disabled only if all three backup managers are disallowed; disallowing
    // just one of them still reports it as enabled.
    s_servicesRequiredForFailover.add("com.obnonor.server.clustering.backup.repository.BackupRepositoryManagerImpl");
    s_servicesRequiredForFailover.add("com.obnonor.server.clustering.backup.assignment.BackupAssignmentManagerImpl");
    s_servicesRequiredForFailover.add("com.obnonor.server.clustering.backup.sync.BackupSynchronizationManagerImpl");

  }

  protected void deinit() { }

  /******************************************************************************/
  /* Interface Method Impl(s)                                                   */
  /******************************************************************************/

  public String getDescription() {
    return DESCRIPTION;
  }

  public String getStatusDetails() {

    StringBuffer b = new StringBuffer();
    License      license    = LicenseManager.getLicense();

    b.append("Obnonor Server License:");
    b.append("\n\tClient Name:\t").append(license.getClientName());

    int sessionLimit = license.getSessionLimit();
    // Integer.MAX_VALUE is the marker for an unlimited license and prints as "none" instead of the
    // number.
    if (sessionLimit == Integer.MAX_VALUE) b.append("\n\tSession Limit:\tnone");
    else                                   b.append("\n\tSession Limit:\t").append(sessionLimit);

    Date expirationDate = license.getExpirationDate();
    // A null expiration date means the license does not expire.
    if (expirationDate == null) b.append("\n\tExpires:\tnever");
    else                        b.append("\n\tExpires:\t").append(expirationDate);

    //if all of the services required to meet a feature (ex: clustering) are in the
    //list of disallowed services, it is assumed that this feature is not enabled
    
    Set disallowedServices = license.getDisallowedServiceClasses();
    
    // For example, a disallowed set containing AppNodeManagerImpl covers the whole clustering set,
    // so this prints "Clustering: false"; a null disallowed set reports the feature as enabled.
    if (disallowedServices != null && disallowedServices.containsAll(s_servicesRequiredForClustering))
	  b.append("\n\tClustering:\tfalse");
    else
	  b.append("\n\tClustering:\ttrue");

    // If the disallowed set holds only BackupRepositoryManagerImpl, containsAll fails against the
    // three-name set and the line prints "Failover: true".
    if (disallowedServices != null && disallowedServices.containsAll(s_servicesRequiredForFailover))
	  b.append("\n\tFailover:\tfalse");
    else
	  b.append("\n\tFailover:\ttrue");

    return b.toString();

  }

  /******************************************************************************/
  /* Static Vars & Static Initializer                                           */
  /******************************************************************************/

  private static final LicensingServiceImpl s_instance = new LicensingServiceImpl();

  /**
   * Both sets stay null until init() builds them.
   */
  private static Set s_servicesRequiredForClustering = null;
  private static Set s_servicesRequiredForFailover   = null;

}
