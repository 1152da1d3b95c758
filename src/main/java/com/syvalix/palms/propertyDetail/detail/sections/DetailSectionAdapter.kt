/*
 * Delegation adapter typed for DetailSection items, adding nothing to its base.
 */
package com.syvalix.palms.propertyDetail.detail.sections

import com.syvalix.palms.propertyDetail.detail.model.DetailSection
import lib.ui.adapter.delegates.DelegationAdapter

class DetailSectionAdapter : DelegationAdapter<DetailSection>()
