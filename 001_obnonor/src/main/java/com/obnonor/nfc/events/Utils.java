/*
 * Turns a delimited id string into components, looking each id up through the application while
 * holding the root's DOM lock.
 */
package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;

import java.util.StringTokenizer;

public class Utils {

	public static Component[] findComponents(Application application, String ids,
			String delim) {
		synchronized (application.getRoot().getDomLockObject()) {
			StringTokenizer t = new StringTokenizer(ids, delim);

			Component[] components = new Component[t.countTokens()];

			for (int i = 0; t.hasMoreTokens(); i++) {
				components[i] = application.findComponent(t.nextToken());
			}

			return components;
		}
	}

	/**
	 * Uses a comma, so "a,,b" yields two lookups, since empty tokens are skipped.
	 */
	public static Component[] findComponents(Application application, String ids) {
		return findComponents(application, ids, ",");
	}

}
