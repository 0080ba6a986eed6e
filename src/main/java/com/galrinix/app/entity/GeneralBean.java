package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * Answer with only code and msg.
 */
public class GeneralBean extends BaseEntity {
}
