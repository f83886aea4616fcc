/*
 * Container subclass that holds a page's sub-pages by name for the current session.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

public class PageContainer extends Container 
{
	public PageContainer(ClientSession session) {
		super(session);
	}
}
