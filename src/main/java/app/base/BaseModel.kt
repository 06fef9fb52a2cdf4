/*
 * BaseModel here is only another name for model.BaseModel, not a new type.
 */
package app.base

typealias BaseModel = model.BaseModel
