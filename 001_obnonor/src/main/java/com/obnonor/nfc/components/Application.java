/*
 * Abstract entry point that hands out the per-session application object and declares lookups for
 * components by element or id, the root, and the renderer and validator factories.
 */
package com.obnonor.nfc.components;

import com.obnonor.session.NxSession;
import com.obnonor.xfc.mvc.renderers.RendererFactory;
import com.obnonor.xfc.validation.ValidatorFactory;
import com.obnonor.xml.Element;

public abstract class Application {	

    /**
     * The class-level lock makes concurrent callers take turns before delegating to
     * ApplicationImpl.
     */
    public static synchronized Application getApplication(NxSession session) {
		return ApplicationImpl.getApplicationImpl(session);
	}
	public abstract NxSession getSession();
	public abstract Component getComponent(Element element);
	public abstract Component findComponent(String id);
	public abstract Component getRoot();
	public abstract RendererFactory getRendererFactory();
	public abstract ValidatorFactory getValidatorFactory();
}
