/*
 * Declares a top-level mutable task id that starts at -1.
 */
package top.sydato.xuemi

var mainTaskId = -1
