/*
 * Binds a ComboBox to a model value held as a string, working on each entry's value or on its text
 * depending on the use-value flag. Formatting writes the value into the box and, when list
 * selection is on, marks the matching list item. Text events report changes. For editable boxes, a
 * failed check before loss of active state cancels the event's default handling.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.ComboBox;
import com.obnonor.xfc.components.ListBox;
import com.obnonor.xfc.components.ListItem;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.TextEvent;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ITextListener;

public class ComboBoxRenderer extends TwoWayRenderer implements ITextListener, IBeforeActiveLostListener {
   /**
    * When true, both reading and list matching use item values; when false, both use the displayed
    * text.
    */
   private boolean _useValue = true;
   /**
    * When false, formatting leaves the selection of the list items untouched.
    */
   private boolean _selectListItem = true;

   public ComboBoxRenderer() {
   }

   public void setShouldUseValue(boolean value) {
      _useValue = value;
   }

   public boolean shouldUseValue() {
      return _useValue;
   }

   public void setShouldSelectListItem(boolean value) {
      _selectListItem = value;
   }

   public boolean shouldSelectListemItem() {
      return _selectListItem;
   }

   public Component createComponent(ControllerContext controllerContext) {
      return new ComboBox();
   }

   protected void removeComponentListener(Component component) {
      ((ComboBox) component).removeEditListener(this);
      ((ComboBox) component).removeCommandListener(this);
      ((ComboBox) component).removeBeforeActiveLostListener(this);
   }

   protected void addComponentListener(Component component, boolean editable) {
      ((ComboBox) component).addEditListener(this);
      ((ComboBox) component).addCommandListener(this);
      if (editable)
         ((ComboBox) component).addBeforeActiveLostListener(this);
   }

   public Object getUiValue(Component component) {
      if (_useValue) {
         return ((ComboBox) component).getValue();
      } else {
         return ((ComboBox) component).getText();
      }
   }

   public void formatComponent(Component activeComponent, ControllerContext controllerContext) {
      String data = null;
      if (controllerContext.getValue() != null)
         data = String.valueOf(controllerContext.getValue());

      ComboBox ui = (ComboBox) activeComponent;

      // The text is set in either mode, so with the use-value flag on, the box's text also becomes
      // the value string.
      if (_useValue) {
         ui.setValue(data);
      }
      ui.setText(data);

      if (_selectListItem) {
         ListBox box = ui.getListBox();
         if (box != null) {
            ListItem[] list = box.getListItems();
            boolean selected = false;
            // Every item is deselected and only the first match is reselected: for data "2" and
            // item values "1","2","2", the second item is selected and the third stays cleared.
            // Null data selects the first item whose value is null.
            for (int i = 0; i < list.length; i++) {
               list[i].setSelected(false);

               if (!selected) {
                  String itemValue;
                  if (_useValue) {
                     itemValue = list[i].getValue();
                  } else {
                     itemValue = list[i].getText();
                  }
                  if (data != null) {
                     if (data.equals(itemValue)) {
                        list[i].setSelected(true);
                        selected = true;
                     }
                  } else if (itemValue == null) {
                     list[i].setSelected(true);
                     selected = true;
                  }
               }
            }
         }
      }
   }

   public void processEvent(TextEvent event) {
      componentChanged(event.getSource());
   }

   public void processEvent(BeforeActiveLostEvent event) {
      // When the inherited check returns false, the event's default handling is cancelled.
      if (!componentBeforeFocusLost(event.getSource()))
         event.cancelDefaultHandler();
   }
}
