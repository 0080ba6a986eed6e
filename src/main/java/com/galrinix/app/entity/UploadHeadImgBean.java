package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * Answer to an avatar upload (uploadHeadImg.do).
 */
public class UploadHeadImgBean extends BaseEntity {
}
