package com.obnonor.referenceframework.core.bridges;

import com.obnonor.client.tags.xal.ContainerBridge;

public class PageComponentBridge extends ContainerBridge {

   /**
    * Initializes the bridge.
    */
   public void init() {
      super.init();
   }

   /**
    * Creates no UI component of its own.
    */
   protected void createUiComponent () {
  
   }
   
}
