/*
 * Lets code in app.common.model refer to model.BaseModel under the same simple name.
 */
package app.common.model

typealias BaseModel = model.BaseModel
