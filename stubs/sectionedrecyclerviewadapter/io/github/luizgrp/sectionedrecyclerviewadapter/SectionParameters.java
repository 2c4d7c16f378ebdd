// Stand-in for SectionedRecyclerViewAdapter 3.x (io.github.luizgrp.sectionedrecyclerviewadapter),
// which no registry serves: the layouts of a section's rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Builder gathers a section's item and header layout ids; an id never set stays null, and Section
 * treats a null header id as no header.
 */
public final class SectionParameters {

    final Integer itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Integer itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
