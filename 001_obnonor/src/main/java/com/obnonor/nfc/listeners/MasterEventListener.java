/*
 * Lets one handler receive every event type these listener interfaces cover: each typed
 * processEvent overload passes its argument unchanged to the abstract processGenericEvent, so a
 * subclass writes one method and can be registered as many listener kinds. The overloads are
 * final, so all handling goes through that one method. The concrete event class can be told apart
 * only by checking the event's runtime type inside it.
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
import com.obnonor.nfc.events.TreeTableEditorCloseEvent;
import com.obnonor.nfc.events.TreeTableEditorOpenEvent;
import com.obnonor.nfc.events.TreeTableExpandEvent;
import com.obnonor.nfc.events.TreeTableFirstExpandEvent;
import com.obnonor.nfc.events.TreeTableSelectEvent;
import com.obnonor.nfc.events.TreeTableSortEvent;
import com.obnonor.nfc.events.TreeTableStateChangeEvent;

/**
 * A listener interface added to this list whose method is not implemented below stays abstract
 * here, so every concrete subclass would then have to implement it itself.
 */
public abstract class MasterEventListener implements IActiveListener,
		IBeforeActiveLostListener, ICancelableEventListener, IChartListener,
		ICommandListener, IContextMenuListener, ICreateListener,
		IDragDropListener, IDragEndListener, IDragStartListener,
		IEventListener, IKeyListener, IListBoxSelectListener,
		IListBoxStateChangeListener, IMouseListener,
		IScrollPanePositionChangeListener, IScrollStateChangeListener,
		ITextListener, IToggleButtonStateChangeListener,
		ITreeTableAfterSortListener, ITreeTableCollapseListener,
		ITreeTableEditListener, ITreeTableEditorCloseListener,
		ITreeTableEditorOpenListener, ITreeTableExpandListener,
		ITreeTableFirstExpandListener, ITreeTableSelectListener,
		ITreeTableSortListener, ITreeTableStateChangeListener {
	/**
	 * Receives every event forwarded by the overloads. Its parameter type is Event, so an
	 * implementation needs instanceof checks or casts, for example to DragDropEvent, to reach
	 * type-specific getters such as getX.
	 */
	public abstract void processGenericEvent(Event event);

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

	/**
	 * Passes on the DragDropEvent whose coordinates, modifiers and component array were parsed in
	 * its constructor. The array stays null when no dragIdList parameter was sent.
	 */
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
	 * Java picks the overload by the argument's compile-time type, so an event held in an Event
	 * variable lands here even if it is a DragDropEvent. The outcome is the same, because every
	 * overload forwards the same way.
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

	/**
	 * Close events carry the cancel flag, which stays false when no wasCancelled parameter
	 * arrives, so the generic handler sees an uncancelled close for such events.
	 */
	public final void processEvent(TreeTableEditorCloseEvent event) {
		processGenericEvent(event);
	}

	public final void processEvent(TreeTableEditorOpenEvent event) {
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
	 * Like the rest, this overload is final, so a subclass cannot give this event type its own
	 * handling except inside processGenericEvent.
	 */
	public final void processEvent(TreeTableStateChangeEvent event) {
		processGenericEvent(event);
	}
}
