/*
 * Session-bound Container subclass whose only member is a constructor passing the session to its
 * base.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

public class PageDefinitionContainer extends Container 
{
	public PageDefinitionContainer(ClientSession session) {
		super(session);
	}
}
