package com.obnonor.plugin.data;

import com.obnonor.client.ClientSession;

/**
 * Gives the data service of a client session: the session's DataFramework MCO, created on the
 * first call.
 */
public class DataServiceFactory {
  private DataServiceFactory() {
  }

  public static DataService getDataService(ClientSession session) {
    return DataFramework.getDataService(session);
  }
}
