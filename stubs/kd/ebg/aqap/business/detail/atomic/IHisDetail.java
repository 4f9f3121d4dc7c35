// Stands in for the host platform: a transaction-detail implementation for history details.
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail extends IDetail {
}
