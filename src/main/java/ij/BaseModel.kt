/*
 * Re-exports model.BaseModel under package ij.
 */
package ij

typealias BaseModel = model.BaseModel
