/*
 * A single data object carrying height and weight plus the returned bmi and the health, illness
 * and opinion texts.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * Health report computed from height and weight (getBMI.do).
 */
public class HealthBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Height and weight are ints, but bmi is a String, so the value is shown as received and
         * not computed in this class.
         */
        private int height;
        private int weight;
        private String bmi;
        private String health;
        private String illness;
        private String opinion;

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getBmi() {
            return bmi;
        }

        public String getHealth() {
            return health;
        }

        public String getIllness() {
            return illness;
        }

        public String getOpinion() {
            return opinion;
        }
    }
}
