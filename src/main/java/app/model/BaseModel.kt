/*
 * Lets app.model code use model.BaseModel under the name BaseModel.
 */
package app.model

typealias BaseModel = model.BaseModel
