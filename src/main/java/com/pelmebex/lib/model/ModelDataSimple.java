package com.pelmebex.lib.model;

/**
 * Base of the model classes filled from the server's JSON. GameModel merges a push into an
 * existing ModelDataSimple field by field, and replaces any other value whole.
 */
public class ModelDataSimple {
}
