/*
 * Session-bound container for dialogs that adds nothing to Container beyond requiring the session
 * at construction.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

/**
 * DialogContainer - container for dialogs.
 */

public class DialogContainer extends Container {

//--------------------------------------------------------------------------

	public DialogContainer( ClientSession session )
	{
		super( session );
	}

//--------------------------------------------------------------------------

}
