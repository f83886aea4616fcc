/*
 * Adapts a single handler to every listener interface in this package: each typed processEvent
 * overload only passes its event to the abstract processGenericEvent. A subclass supplies that one
 * method and can then be registered wherever any of these listener types is expected. The
 * overloads are final, so no event type can be handled separately by overriding its overload; a
 * subclass that needs separate handling must test the event's runtime type inside
 * processGenericEvent.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.CancelableEvent;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.events.ContextMenuEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.Event;
import com.obnonor.xfc.events.KeyEvent;
import com.obnonor.xfc.events.ListBoxSelectEvent;
import com.obnonor.xfc.events.ListBoxStateChangeEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.xfc.events.ScrollStateChangeEvent;
import com.obnonor.xfc.events.TextEvent;
import com.obnonor.xfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.xfc.events.TreeTableAfterSortEvent;
import com.obnonor.xfc.events.TreeTableCollapseEvent;
import com.obnonor.xfc.events.TreeTableEditEvent;
import com.obnonor.xfc.events.TreeTableEditorCloseEvent;
import com.obnonor.xfc.events.TreeTableEditorOpenEvent;
import com.obnonor.xfc.events.TreeTableExpandEvent;
import com.obnonor.xfc.events.TreeTableFirstExpandEvent;
import com.obnonor.xfc.events.TreeTableSelectEvent;
import com.obnonor.xfc.events.TreeTableSortEvent;
import com.obnonor.xfc.events.TreeTableStateChangeEvent;

/**
 * All these interfaces name their method processEvent, so here they coexist as overloads told
 * apart by parameter type, and the compiler picks one by the static type of the argument.
 */
public abstract class MasterEventListener implements IActiveListener, IBeforeActiveLostListener,
                                                     ICancelableEventListener, ICommandListener, IContextMenuListener, ICreateListener,
                                                     IDragDropListener, IDragEndListener, IDragStartListener, IEventListener,
                                                     IKeyListener, IListBoxSelectListener, IListBoxStateChangeListener,
                                                     IMouseListener, IScrollPanePositionChangeListener, IScrollStateChangeListener,
                                                     ITextListener, IToggleButtonStateChangeListener, ITreeTableAfterSortListener,
                                                     ITreeTableCollapseListener, ITreeTableEditListener,
                                                     ITreeTableEditorCloseListener, ITreeTableEditorOpenListener,
                                                     ITreeTableExpandListener, ITreeTableFirstExpandListener,
                                                     ITreeTableSelectListener, ITreeTableSortListener, ITreeTableStateChangeListener {

   /**
    * Passing e on as an Event loses no data, because processGenericEvent receives the same object
    * and can downcast it.
    */
   public final void processEvent(ActiveEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(BeforeActiveLostEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(CancelableEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(CommandEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(ContextMenuEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(CreateEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(DragDropEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(DragEndEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(DragStartEvent e) {
      processGenericEvent(e);
   }

   /**
    * This overload also takes any event whose static type has no more specific overload, so such
    * calls still reach processGenericEvent.
    */
   public final void processEvent(Event e) {
      processGenericEvent(e);
   }

   public final void processEvent(KeyEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(ListBoxSelectEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(ListBoxStateChangeEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(MouseEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(ScrollPanePositionChangeEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(ScrollStateChangeEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TextEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(ToggleButtonStateChangeEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TreeTableAfterSortEvent e) {
      processGenericEvent(e);
   }

   /**
    * A TreeTableCollapseEvent also matches the expand and Event overloads; Java picks this most
    * specific one, and the result is the same either way.
    */
   public final void processEvent(TreeTableCollapseEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TreeTableEditEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TreeTableEditorCloseEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TreeTableEditorOpenEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TreeTableExpandEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TreeTableFirstExpandEvent e) {
      processGenericEvent(e);
   }

   /**
    * TreeTableSelectEvent extends TreeTableStateChangeEvent, so this overload wins for it, and
    * both end in the same call.
    */
   public final void processEvent(TreeTableSelectEvent e) {
      processGenericEvent(e);
   }

   /**
    * A TreeTableSortEvent is also a CancelableEvent, so either overload may be chosen depending on
    * the static type, with the same effect.
    */
   public final void processEvent(TreeTableSortEvent e) {
      processGenericEvent(e);
   }

   public final void processEvent(TreeTableStateChangeEvent e) {
      processGenericEvent(e);
   }

   /**
    * Each overload above calls this exactly once and passes its event unchanged, so the
    * implementation here decides all handling for every event type.
    */
   public abstract void processGenericEvent(Event e);
}
