/*
 * Makes model.BaseModel usable under the name base.BaseModel; both names denote the same type.
 */
package base

typealias BaseModel = model.BaseModel
