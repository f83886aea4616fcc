package com.obnonor.plugin.data.controller;

/**
 * <P>Used to resolve a value for an attribute from a data source. 
 * Created by {code}IterationProcessor{/code} component whenever
 * it encounters a bindable attribute.  Processed by the {code}Location{/code}
 * component object that is also created by the {code}IterationProcessor{/code}
 * to specify where the resolved data should be applied.</P>
 *
 * @see IterationProcessor
 * @see Location
 */
public interface Binding {
	// intentionally left blank

}
