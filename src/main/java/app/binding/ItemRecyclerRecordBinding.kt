/*
 * Alias only: ItemRecyclerRecordBinding and RecyclerFrameBinding are one type.
 */
package app.binding

typealias ItemRecyclerRecordBinding = RecyclerFrameBinding
