// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags.xal;

import com.obnonor.client.tags.AbstractTagImpl;

/**
 * Stand-in for the client runtime host (not rebuilt here): a tag that shows nothing of its own.
 * The stand-in applies no stylesheets, so it adds nothing to AbstractTagImpl.
 */
public class StylesheetAwareTagImpl extends AbstractTagImpl
{
}
