/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package th.co.selrira.features.landing;

public class DataBindingTriggerClass {}
