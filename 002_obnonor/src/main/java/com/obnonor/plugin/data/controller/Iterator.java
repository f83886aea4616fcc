/*
 * Expands a template element once per tuple of a queried dataset, inserting clones of the
 * template's children into the template's parent and replacing the results of the previous run.
 * The constructor captures the binding resolver's context stack and registers the iterator with
 * the iterator container and, when nested, with its parent iterator. iterate() or
 * iterate(DataSource) asks for the dataset with this object as listener, and dataSetRetrieved runs
 * iterateOverDataSet either directly or through the UI update queue. Each run holds the DOM
 * synchronization lock, clears the tracked locations, reinserts clones at the first location's
 * index and, unless binding is one-time, tracks the new nodes so that their invalidation can tear
 * the iterator down.
 */
package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;
import com.obnonor.client.UiUpdateQueue;
import com.obnonor.exceptions.ObnonorException;
import com.obnonor.plugin.data.DataException;
import com.obnonor.plugin.data.DataFramework;
import com.obnonor.plugin.data.DataService;
import com.obnonor.plugin.data.DataServiceFactory;
import com.obnonor.plugin.data.datasource.DataSet;
import com.obnonor.plugin.data.datasource.DataSetRetrievalListener;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.session.NxSession;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
* For each tuple in the dataset returned by a dataset query, an iteration occurs.
* The Iterator model subscribes to the dataset query and handles changes which occur
* to this dataset or the tuples of the dataset which can be retrieved from the dataset.
*
* On receipt of a dataset notification, an update occurs.
*/
public class Iterator implements DataSetRetrievalListener, LocationListener, Location {

    /**
     * Query string handed to DataSource.getDataSet in every iterate path.
     */
    private String _select;
    private String _name;
    private Element _iteratorElement;

    /**
     * Read from the session parameter in the constructor; when true, dataSetRetrieved always
     * queues the run instead of calling it on the UI update thread.
     */
    private boolean _usePreFixIteratorAsynchronousAlwaysBehavior = false;

    private Element _parentElement;
    /**
     * Watches the parent element with this object as listener, so that invalidating the parent
     * tears the iterator down through locationInvalidated.
     */
    private ElementLocation _parentLocation;
    /**
     * Inserted in place of results when a non-one-time run sees an empty dataset, so the insertion
     * position survives for the next run.
     */
    private Element _iteratorPlaceHolderElement;
    private BindingType _bindingType = BindingType.ONE_TIME;
    // Locations in our document which correlate to iterations.
    private Vector /* Location */  _iteratedLocations = new Vector();
    private ClientSession _session;
    private DataSet _dataSet;
    private ContextStack _contextStack;
    /**
     * Holds either a DataSource (iterate(DataSource), iterateOverDataSet) or a ContextFrame
     * (constructors, iterate()); invalidate checks which one to unsubscribe this listener from.
     */
    private Object _context;
    // Handler for XmlLocation events.
    private LocationListener _locationListener;
    /**
     * True while a run is in progress, so locationInvalidated does not tear the iterator down when
     * the location list empties during cleanup.
     */
    private boolean _iterating = false;
    private IterationRunListener _iterationRunListener = null;
    private IterationStepListener _iterationStepListener = null;
    private boolean _showWaitCursor = false;
    /**
     * Lazily filled cache of the DataSet class, used to look up iterateOverDataSet reflectively in
     * dataSetRetrieved.
     */
    static Class dataSetClass;

    public void setIterationRunListener(IterationRunListener iterationRunListener) {
        _iterationRunListener = iterationRunListener;
    }

    public void setIterationStepListener(IterationStepListener iterationStepListener) {
        _iterationStepListener = iterationStepListener;
    }

    /**
     * The template element becomes the first tracked location, so the first run takes its
     * insertion index from the template's own position among its parent's children. If the
     * resolver's current context frame names an existing iterator, that iterator is the parent and
     * swaps its tracked location for the template with this iterator. The new iterator is always
     * added to the container under its name.
     */
    public Iterator(String select, BindingType bindingType, Element iteratorElement, String name, ClientSession session) {
        _select = select;
        _bindingType = bindingType;
        _iteratorElement = iteratorElement;
        // Created in the template's owner document so it can later be inserted under the same
        // parent.
        _iteratorPlaceHolderElement = iteratorElement.getOwnerDocument().createElement("iteratorPlaceHolder");
        _parentElement = iteratorElement.getParent();
        _parentLocation = new ElementLocation(iteratorElement.getParent());
        _parentLocation.setLocationListener(this);
        _name = name;
        _session = session;
        String usePreFixIteratorAsynchronousAlwaysBehaviorParameterValue = _session.getParameter("data-framework-iterator-asynchronous-always");
        // when "true", iteration is always scheduled asynchronously, even when called on the UI update thread
        _usePreFixIteratorAsynchronousAlwaysBehavior = "true".equalsIgnoreCase(usePreFixIteratorAsynchronousAlwaysBehaviorParameterValue);
        ElementLocation locationForIteratorElement = new ElementLocation(_iteratorElement);
        locationForIteratorElement.setLocationListener(this);
        _iteratedLocations.addElement(locationForIteratorElement);

        DataFramework dataService = ((DataFramework)DataServiceFactory.getDataService(_session));
        BindingResolver bindingResolver = dataService.getBindingResolver();
        ContextStack bindingResolverContext = bindingResolver.getContextStack();
        // Kept as this iterator's own stack; a run installs it into the resolver and pushes one
        // frame per tuple on it.
        _contextStack = (ContextStack)bindingResolverContext.clone();

        ContextFrame context = _contextStack.getCurrentContext();
        if (context != null) {
            Iterator parentIterator = dataService.getIteratorContainer().getIterator(context.getName(), context.getDataSet());
            if (parentIterator != null) {
                parentIterator.registerIteratorLocation(_iteratorElement, this);
            }
            _context = context;
        }

        dataService.getIteratorContainer().addIterator(_name, this);
    }

    /**
     * Resolves against the named ancestor frame instead of the current one and requests the
     * dataset right away; an unknown name is reported and the iterator is invalidated before any
     * query runs.
     */
    public Iterator(String select, BindingType bindingType, Element iteratorElement, String name, ClientSession session, String relativeIterator) {
        this(select, bindingType, iteratorElement, name, session);
        ContextFrame context = _contextStack.getContext(relativeIterator);
        if (context == null) {
            _session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, new DataControllerException("relativeIteratorRefersToInvalidParent", new String[] {relativeIterator, _iteratorElement.toString()}));
            invalidate();
            return;
        }
        _context = context;
        try {
            context.getDataSource().getDataSet(_select, this, context);
        }
        catch (DataException de) {
            _session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, de);
        }
    }

    public String getName() {
        return _name;
    }

    /**
     * Runs on the parent iterator: the nested iterator takes the list slot of the location that
     * tracked its template element, and listening moves from that location to the nested iterator.
     * If the element is not tracked, nothing changes.
     */
    private void registerIteratorLocation(Element iterator, Location iteratorLocation) {
        Location childLocation = getChildLocation(iterator);
        if (childLocation != null) {
            int index = _iteratedLocations.indexOf(childLocation);
            _iteratedLocations.removeElementAt(index);
            _iteratedLocations.insertElementAt(iteratorLocation, index);
            iteratorLocation.setLocationListener(this);
            childLocation.setLocationListener(null);
        }

    }

    /**
     * Matches by identity on the element of each ElementLocation; other location kinds, such as
     * nested iterators, are skipped.
     */
    private Location getChildLocation(Element iterator) {
        for (int i = 0; i < _iteratedLocations.size(); i++) {
            Location location = (Location)_iteratedLocations.elementAt(i);
            if ((location instanceof ElementLocation) &&
                (((ElementLocation)location)._element == iterator)) {
                return location;
            }
        }
        return null;
    }

    public void enableWaitCursor() {
        _showWaitCursor = true;
    }

    public boolean isWaitCursorEnabled() {
        return _showWaitCursor;
    }

    public DataSet getDataSet() {
        return _dataSet;
    }

    /**
     * On failure this listener is removed from the data source, so no later notification triggers
     * a run.
     */
    public void iterate(DataSource dataSource) {
        try {
            _context = dataSource;
            dataSource.getDataSet(_select, this);
        }
        catch (ObnonorException ne) {
            // No data...remove us as a listener
            dataSource.removeListener(this);
            _session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, ne);
        }
    }

    /**
     * Uses the frame on top of the captured stack; with none, the iterator has no parent to query
     * relative to and is invalidated.
     */
    public void iterate() {
        try {
            ContextFrame context = _contextStack.getCurrentContext();
            if (context == null) {
                _session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, new DataControllerException("relativeIteratorWithoutParent", _iteratorElement.toString()));
                invalidate();
                return;
            }
            _context = context;
            context.getDataSource().getDataSet(_select, this, context);
        }
        catch (DataException de) {
            _session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, de);
        }
    }

    /**
     * Removes every tracked location and returns where new results should go: the index of the
     * first entry, or, when that entry is a nested iterator, the index that iterator's own cleanup
     * returns, recursing down to the first real node. It returns -1 when the list is empty or the
     * first entry is of another kind. The walk runs from the end so that earlier indices stay
     * valid if a removal also drops its entry through locationInvalidated.
     */
    private int cleanupCreation() {
        int insertionIndex = -1;
        synchronized (((NxSession)_session).getDocumentRegistry().getUiDocument().getDomSynchronizationObject()) {
            for (int i = _iteratedLocations.size() - 1; i >= 0; i--) {
                Location location = (Location)_iteratedLocations.elementAt(i);
                // cache the index of first location
                // for re-inserting the iteration results in the same position within parent
                // after clearing all previous iteration results
                if (i == 0) {
                    if (location instanceof ElementLocation) {
                        insertionIndex = ((ElementLocation)location).getIndex();
                    }
                    else if (location instanceof TextNodeLocation) {
                        insertionIndex = ((TextNodeLocation)location).getIndex();
                    }
                    else if (location instanceof Iterator) {
                        insertionIndex = ((Iterator)location).cleanupCreation();
                    }
                }
                location.remove(); // remove the previous iteration results
            }
        }
        return insertionIndex;
    }

    // needs to be public in order to support invokeLater usage
    public void iterateOverDataSet(DataSet dataSet) {
        // The early return for an empty location list happens before UI updates are frozen, so no
        // unfreeze task is needed on that path.
        synchronized (((NxSession)_session).getDocumentRegistry().getUiDocument().getDomSynchronizationObject()){
            _context = dataSet.getDataSource();
            if (_iteratedLocations.size() == 0) {
                invalidate();
                return;
            }
            _session.getDisplayService().freezeUiUpdates(true);
            DataFramework dataService = ((DataFramework)DataServiceFactory.getDataService(_session));
            BindingResolver bindingResolver = dataService.getBindingResolver();
            ContextStack bindingResolverContext = bindingResolver.getContextStack();

            // Set before cleanupCreation, so that locations invalidated during cleanup cannot make
            // locationInvalidated tear the iterator down mid-run.
            _iterating = true;
            if (_showWaitCursor) {
                _session.getDisplayService().pushGlassPane();
            }
            try {
                int iterateIndex = cleanupCreation();
                _dataSet = dataSet;
                if (_iterationRunListener != null) {
                    _iterationRunListener.iterationRunStarted(_dataSet, _name, _iteratorElement, _parentElement);
                }
                // The resolver uses this iterator's stack for the whole run, and the finally block
                // restores its previous stack even after an exception.
                bindingResolver.setContextStack(_contextStack);
                if (_dataSet.size() > 0) {
                    Vector iterationElements = null;
                    for (int i=0; i<_dataSet.size(); i++) {
                        // Each tuple pushes a frame of dataset, row index and iterator name for
                        // bindings resolved in the clones, and the finally block pops it even when
                        // a step fails.
                        _contextStack.pushContext(new ContextFrame(_dataSet, i, _name));
                        try {
                            if (_iterationStepListener != null) {
                                _iterationStepListener.beforeIterationStep(_dataSet, _name, _iteratorElement, _parentElement, i);
                                if (_iteratorElement.getChildCount() > 0) {
                                    // Allocated per tuple only when a step listener exists and the
                                    // template has children; it collects that tuple's clones for
                                    // afterIterationStep.
                                    iterationElements = new Vector(_iteratorElement.getChildCount());
                                }
                            }
                            // Children are inserted at successive indices, keeping template order.
                            // Example: with the first location at index 4, two template children
                            // and three tuples, nodes go to 4 through 9 and iterateIndex ends at
                            // 10.
                            for (int j = 0; j < _iteratorElement.getChildCount(); j++) {
                                Object child = _iteratorElement.getChildAt(j);
                                Location location = null;
                                Object iterationElementClone = null;
                                if (child instanceof Element) {
                                    Element elementClone = ((Element)child).deepClone(false);
                                    iterationElementClone = elementClone;
                                    // Only non-one-time bindings track the clone, so later
                                    // invalidation of it reaches locationInvalidated.
                                    if (_bindingType != BindingType.ONE_TIME) {
                                        location = new ElementLocation(elementClone);
                                        _iteratedLocations.addElement(location);
                                    }
                                    // No location necessary here for one time binding
                                    _parentElement.insertChildAt(iterateIndex, elementClone);
                                }
                                else if (child instanceof String) {
                                    iterationElementClone = child;
                                    _parentElement.insertChildAt(iterateIndex, (String)child);
                                    if (_bindingType != BindingType.ONE_TIME) {
                                        // Unlike the element case, the text location is created
                                        // after insertion, at the index the string now occupies.
                                        location = new TextNodeLocation(_parentElement, iterateIndex, false);
                                        _iteratedLocations.addElement(location);
                                    }
                                }
                                if (iterationElements != null) {
                                    iterationElements.addElement(iterationElementClone);
                                }
                                if (location != null) {
                                    location.setLocationListener(this);
                                }
                                iterateIndex++;
                            }
                            if (_iterationStepListener != null) {
                                _iterationStepListener.afterIterationStep(_dataSet, _name, _iteratorElement, _parentElement, i, iterationElements);
                            }
                        }
                        finally {
                            _contextStack.popContext();
                        }
                    }

                }
                else if (_bindingType != BindingType.ONE_TIME) {
                    _parentElement.insertChildAt(iterateIndex, _iteratorPlaceHolderElement);
                    ElementLocation location = new ElementLocation(_iteratorPlaceHolderElement);
                    _iteratedLocations.addElement(location);
                    location.setLocationListener(this);
                    iterateIndex++;
                }
                // One-time bindings detach all listeners and leave the container once the nodes
                // are in place, so no further data changes reach this iterator.
                if (_bindingType == BindingType.ONE_TIME) {
                    clearListenersAndIterator();
                }
            }
            catch (Exception e) {
                // Any failure invalidates the iterator and is reported, while the finally block
                // still signals completion and queues the unfreeze.
                invalidate();
                _session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, new DataControllerException("iterationLoopException", e));
            }
            finally {
                _iterating = false;
                bindingResolver.setContextStack(bindingResolverContext);
                // Notify all data aware components that we just refreshed the dom
                if (_iterationRunListener != null) {
                    _iterationRunListener.iterationRunCompleted(_dataSet, _name, _iteratorElement, _parentElement);
                }
                // The unfreeze is queued rather than done here, so frozen UI updates and any glass
                // pane are released only when the UI update queue runs the task.
                _session.getUiUpdateQueue().invokeLater(new UiUpdatesUnfreezeTask(_session, _showWaitCursor));
            }

        }
    }

    public void setBindingType(BindingType bindingType) {
        _bindingType = bindingType;
    }

    /**
     * Iteration must run on the UI update thread: from any other thread, or when the session
     * parameter forces it, iterateOverDataSet is queued reflectively with the dataset as its
     * single argument; otherwise it runs at once.
     */
    public void dataSetRetrieved(String query, DataSet dataSet, Context c) {
        _dataSet = dataSet;
        try {
            UiUpdateQueue uiUpdateQueue = _session.getUiUpdateQueue();
            if (_usePreFixIteratorAsynchronousAlwaysBehavior || !uiUpdateQueue.isUiUpdateThread()) {
                uiUpdateQueue.invokeLater(this,
                    this.getClass().getMethod("iterateOverDataSet", new Class[] {
                    (dataSetClass == null) ?
                    (dataSetClass =
                    loadClass("com.obnonor.plugin.data.datasource.DataSet")) : dataSetClass}),
                    new Object[] { _dataSet });
            }
            else {
                iterateOverDataSet(_dataSet);
            }
        }
        catch (Exception e) {
            _session.handleException(DataService.DATA_FRAMEWORK_EXCEPTION_TYPE, new DataControllerException("iterationScheduleException", e));
        }

    }

    public BindingType getBindingType() {
        return _bindingType;
    }

    /**
     * Nested iterators get their listener cleared and plain XML locations are invalidated, walking
     * from the end. The parent location is released and set to null, which tells invalidate it has
     * nothing left to release.
     */
    private void clearListenersAndIterator() {
        synchronized (((NxSession)_session).getDocumentRegistry().getUiDocument().getDomSynchronizationObject()){
            for (int i = _iteratedLocations.size() - 1; i >= 0; i--) {
                Location loc = (Location)_iteratedLocations.elementAt(i);
                if (loc instanceof Iterator) {
                    ((Iterator)loc).setLocationListener(null);
                }
                else if (loc instanceof XmlLocation) {
                    ((XmlLocation)loc).invalidate();
                }
            }
            _parentLocation.setLocationListener(null);
            _parentLocation.invalidate();
            _parentLocation = null;
        }
        ((DataFramework)DataServiceFactory.getDataService(_session)).getIteratorContainer().removeIterator(this);
    }

    /**
     * Tears the iterator down: it removes tracked results, unsubscribes from whichever data source
     * _context refers to, notifies the listener (a parent iterator when nested) that this location
     * is gone, releases the parent location if still held and leaves the container.
     */
    private void invalidate() {
        synchronized (((NxSession)_session).getDocumentRegistry().getUiDocument().getDomSynchronizationObject()){
            cleanupCreation();
            if (_context instanceof DataSource) {
                ((DataSource)_context).removeListener(this);
            }
            else if (_context instanceof ContextFrame) {
                ((ContextFrame)_context).getDataSource().removeListener(this);
            }
            _context = null;
            if (_locationListener != null) {
                _locationListener.locationInvalidated(this);
                _locationListener = null;
            }
            // already released by clearListenersAndIterator for one time bindings
            if (_parentLocation != null) {
                _parentLocation.setLocationListener(null);
                _parentLocation.invalidate();
            }
            ((DataFramework)DataServiceFactory.getDataService(_session)).getIteratorContainer().removeIterator(this);
        }
    }

    /**
     * Invalidation of the parent element always tears the iterator down, and losing the last
     * tracked location does so too, unless a run is in progress.
     */
    public void locationInvalidated(Location location) {
        if (location == _parentLocation) {
            invalidate();
        }

        _iteratedLocations.removeElement(location);
        if (_iteratedLocations.size() == 0 && !_iterating) {
            invalidate();
        }

    }

    /**
     * Set by a parent iterator in registerIteratorLocation or cleared by
     * clearListenersAndIterator; invalidate notifies it once and then drops it.
     */
    public void setLocationListener(LocationListener locationListener) {
        _locationListener = locationListener;
    }

    /**
     * Called when this iterator is a tracked location of a parent iterator and the parent clears
     * its results, so the nested iterator is torn down with them.
     */
    public void remove() {
        invalidate();
    }

    /**
     * Converts a checked ClassNotFoundException into a NoClassDefFoundError, letting the lazy
     * cache in dataSetRetrieved initialize inside an expression.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cfe) {
            throw new NoClassDefFoundError(cfe.getMessage());
        }
    }

    /**
     * Runs on the UI update queue after a run and undoes what iterateOverDataSet set up: it
     * unfreezes UI updates and, when told to, pops the glass pane.
     */
    private static final class UiUpdatesUnfreezeTask implements Runnable {

        private ClientSession _session = null;
        /**
         * Receives _showWaitCursor as read when the task is created, so a pane is popped only when
         * it was enabled for the run that pushed it.
         */
        private boolean _freeWaitCursor = false;

        UiUpdatesUnfreezeTask(ClientSession session, boolean freeWaitCursor) {
            _session = session;
            _freeWaitCursor = freeWaitCursor;
        }

        public void run() {
            _session.getDisplayService().freezeUiUpdates(false);
            if (_freeWaitCursor) {
                _session.getDisplayService().popGlassPane();
            }
        }

    }

}
