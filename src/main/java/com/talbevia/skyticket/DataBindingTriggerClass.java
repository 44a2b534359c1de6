package com.talbevia.skyticket;

/**
 * Empty class that triggers data binding code generation.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
