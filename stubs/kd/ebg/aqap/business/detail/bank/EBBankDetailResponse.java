// Stands in for the host platform: the detail rows that a detail implementation answers with.
package kd.ebg.aqap.business.detail.bank;

import java.util.List;

import kd.ebg.aqap.common.model.DetailInfo;
import lombok.Value;

@Value
public class EBBankDetailResponse {

    List<DetailInfo> detailInfos;
}
