// Stands in for the backend's realtime events (the app's RealtimeService asks for them with gtac/realtime/getEvents) and
// for the portal's side of a workflow item's teams and departments, which the app only reads.
package com.ralrimex.stubserver;

import com.google.gson.*;

import static com.ralrimex.stubserver.Json.*;

final class RealtimeApi {
  static void register(StubServer s) {
    Store st = s.st;
    s.on("GET", "gtac/realtime/getEvents", r -> { // the customer's events after since (none: after auth/getSession) and the last id to ask from
      long c = l(s.customer(r), "id_customer"), since = r.lng("since", l(r.session, "last_event"));
      return ok("OK", "events", st.where("events", "id_customer", c).stream().filter(e -> l(e, "id") > since).toList(), "last_id", st.nextId("events", "id") - 1);
    });

    for (String t : new String[]{"Team", "Department"}) { // the portal's side: f id_ticket_workflow_item, team_name (+ team_members) / department_name
      String c = "wf_" + t.toLowerCase() + "s", k = t.toLowerCase() + "_name";
      s.on("POST", "taskone/ticket/addWorkflowItem" + t, r -> {
        JsonObject it = TaskApi.item(s, r, 0, r.id("id_ticket_workflow_item")), x = st.add(c, o("id_ticket_workflow_item", l(it, "id_ticket_workflow_item"), k, r.need(k)));
        if (t.equals("Team")) x.addProperty("team_members", r.opt("team_members"));
        event(s, r, t.equals("Team") ? "ticket_team_added" : "ticket_department", "id_ticket", l(it, "id_ticket"), "id_ticket_workflow_item", l(it, "id_ticket_workflow_item"));
        return ok(t + " added");
      });
      s.on("POST", "taskone/ticket/removeWorkflowItem" + t, r -> {
        JsonObject it = TaskApi.item(s, r, 0, r.id("id_ticket_workflow_item"));
        st.arr(c).asList().removeIf(e -> l(e.getAsJsonObject(), "id_ticket_workflow_item") == l(it, "id_ticket_workflow_item") && eq(e.getAsJsonObject(), k, r.need(k)));
        event(s, r, t.equals("Team") ? "ticket_team_removed" : "ticket_department", "id_ticket", l(it, "id_ticket"), "id_ticket_workflow_item", l(it, "id_ticket_workflow_item"));
        return ok(t + " removed");
      });
    }
  }

  /** Records an event for the call's customer, with the ids the app's screens read. */
  static void event(StubServer s, Req r, String event, Object... kv) {
    s.st.add("events", merge(o(kv), o("id", s.st.nextId("events", "id"), "event", event, "id_customer", l(s.customer(r), "id_customer"))));
  }
}
