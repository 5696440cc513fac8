package com.caltetor.data.local.computed.taskone;

/**
 * What the ticket list shows: my tickets ("1") or all ("%"), and the sort.
 */
public class TicketListPageState {

    // region Attributes

    private String myTickets;

    private Sort sort;

    // endregion

    // region Getters and Setters

    public String getMyTickets() {
        return myTickets;
    }

    public void setMyTickets(String myTickets) {
        this.myTickets = myTickets;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    // endregion

    /**
     * One way to sort the ticket list: the label shown, the field and order sent, and its position
     * in the sort list.
     */
    public static class Sort {

        private final String label;

        private final String field;

        private final String order;

        private final int index;

        public Sort(String label, String field, String order, int index) {
            this.label = label;
            this.field = field;
            this.order = order;
            this.index = index;
        }

        public String getLabel() {
            return label;
        }

        public String getField() {
            return field;
        }

        public String getOrder() {
            return order;
        }

        public int getIndex() {
            return index;
        }
    }
}
