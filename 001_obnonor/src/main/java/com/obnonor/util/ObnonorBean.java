package com.obnonor.util;

import java.io.Serializable;

/**
 * Marks the beans generated for the types of a web service: the form of those types that is
 * handed to the client.
 */
public interface ObnonorBean extends Serializable
{
}
