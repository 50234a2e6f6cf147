/*
 * Declares an empty final class with no members of its own.
 */
package qm_m.qm_a.qm_b.qm_b.qm_k.qm_d;

/**
 * Because it is final, no class can extend it.
 */
public final class ApiModelOutlineHelper {
}
