/*
 * Declares an empty public class with no fields or methods.
 */
package com.obnonor.client.launcher;

public class DefaultJvmDetectorBeanInfo { }
