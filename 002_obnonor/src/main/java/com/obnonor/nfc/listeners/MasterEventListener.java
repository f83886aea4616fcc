/*
 * Collapses every listener interface in this package into a single callback, so one object can be
 * registered for any kind of event. Each processEvent overload is final and hands its argument
 * unchanged to processGenericEvent, which a subclass must supply. No state is kept and no call
 * order is required; the only path is overload, then processGenericEvent. A subclass that needs to
 * react differently per event kind has to test the event's runtime type itself, because it cannot
 * override the typed overloads.
 */
package com.obnonor.nfc.listeners;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.CancelableEvent;
import com.obnonor.nfc.events.ChartEvent;
import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.Event;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.ListBoxSelectEvent;
import com.obnonor.nfc.events.ListBoxStateChangeEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.events.ScrollStateChangeEvent;
import com.obnonor.nfc.events.TextEvent;
import com.obnonor.nfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.nfc.events.TreeTableAfterSortEvent;
import com.obnonor.nfc.events.TreeTableCollapseEvent;
import com.obnonor.nfc.events.TreeTableEditEvent;
import com.obnonor.nfc.events.TreeTableExpandEvent;
import com.obnonor.nfc.events.TreeTableFirstExpandEvent;
import com.obnonor.nfc.events.TreeTableSelectEvent;
import com.obnonor.nfc.events.TreeTableSortEvent;
import com.obnonor.nfc.events.TreeTableStateChangeEvent;

/**
 * Implements all twenty-seven listener interfaces, so an instance fits wherever any one of them is
 * expected; every typed event it receives is passed to processGenericEvent, which is possible only
 * because each of these event classes is assignable to Event.
 */
public abstract class MasterEventListener implements IActiveListener, IBeforeActiveLostListener, ICancelableEventListener, IChartListener, ICommandListener, IContextMenuListener, ICreateListener, IDragDropListener, IDragEndListener, IDragStartListener, IEventListener, IKeyListener, IListBoxSelectListener, IListBoxStateChangeListener, IMouseListener, IScrollPanePositionChangeListener, IScrollStateChangeListener, ITextListener, IToggleButtonStateChangeListener, ITreeTableAfterSortListener, ITreeTableCollapseListener, ITreeTableEditListener, ITreeTableExpandListener, ITreeTableFirstExpandListener, ITreeTableSelectListener, ITreeTableSortListener, ITreeTableStateChangeListener {

  /**
   * The single point where subclasses handle events; it receives the event object exactly as the
   * dispatcher passed it, so the concrete subtype is still available through instanceof or
   * getClass.
   */
  public abstract void processGenericEvent(Event event);

  /**
   * Declared final so a subclass cannot intercept one event kind here and bypass
   * processGenericEvent; the same holds for every overload below.
   */
  public final void processEvent(ActiveEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(BeforeActiveLostEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(CancelableEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(ChartEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(CommandEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(ContextMenuEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(CreateEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(DragDropEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(DragEndEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(DragStartEvent event) {
    processGenericEvent(event);
  }

  /**
   * Satisfies IEventListener; Java picks an overload by the argument's compile-time type, so a
   * caller holding, say, a MouseEvent through an Event reference lands here rather than in the
   * MouseEvent overload, with the same outcome.
   */
  public final void processEvent(Event event) {
    processGenericEvent(event);
  }

  public final void processEvent(KeyEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(ListBoxSelectEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(ListBoxStateChangeEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(MouseEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(ScrollPanePositionChangeEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(ScrollStateChangeEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TextEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(ToggleButtonStateChangeEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TreeTableAfterSortEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TreeTableCollapseEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TreeTableEditEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TreeTableExpandEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TreeTableFirstExpandEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TreeTableSelectEvent event) {
    processGenericEvent(event);
  }

  public final void processEvent(TreeTableSortEvent event) {
    processGenericEvent(event);
  }

  /**
   * As with each overload above, nothing runs before or after the forward, so any exception from
   * processGenericEvent reaches the dispatcher unchanged.
   */
  public final void processEvent(TreeTableStateChangeEvent event) {
    processGenericEvent(event);
  }

}
