// Stands in for the host platform: the base of transaction-detail implementations.
package kd.ebg.aqap.business.detail.atomic;

public abstract class AbstractDetailImpl implements IDetail {
}
