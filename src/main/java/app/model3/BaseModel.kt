/*
 * Gives app.model3 the same model.BaseModel alias that app.model has.
 */
package app.model3

typealias BaseModel = model.BaseModel
