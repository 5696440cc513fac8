// Stands in for the backend's ticket, workflow, incident and drone endpoints (TicketService, DroneService), the
// timesheet and bundy clock (TimeSheetService: staffone/timesheet/*) and the milestone board (MSUpdateService).
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static com.ralrimex.stubserver.Json.*;

final class TaskApi {
  static void register(StubServer s) {
    Store st = s.st;
    // ---- tickets ----
    s.on("GET", "taskone/ticket/getTickets", r -> ok("OK", "tickets", st.where("tickets", "id_project", l(s.project(r), "id_project")).stream()
        .filter(t -> (r.lng("mine", 0) != 1 || eq(t, "ticket_assigned_to", r.ptid())) && has(s(t, "id_ticket") + " " + s(t, "ticket_subject"), r.p("search")))
        .sorted(Comparator.comparingLong(t -> -l(t, "id_ticket"))).map(t -> ticketView(st, t)).toList()));

    s.on("GET", "taskone/ticket/getTicketDetails", r -> {
      JsonObject t = ticket(s, r, r.id("id_ticket")), site = st.find("sites", "id_project_location", l(t, "id_project_location"));
      List<JsonObject> items = new ArrayList<>(st.where("workflow_items", "id_ticket", l(t, "id_ticket")));
      items.sort(Comparator.comparingLong(i -> l(i, "order")));
      return ok("OK", "ticket", ticketView(st, t), "workflow_templates", st.all("workflow_groups").stream().filter(g -> items.stream().anyMatch(i -> eq(i, "group_id", s(g, "group_id")))).toList(),
          "workflow_items", items.stream().map(i -> itemView(s, r, i)).toList(),
          "locations", site == null ? List.of() : List.of(o("id_ticket", l(t, "id_ticket"), "id_project_location", l(site, "id_project_location"),
              "ticket_location_name", s(site, "site_id") + " " + s(site, "project_location_name"), "ticket_location_latitude", d(site, "latitude"),
              "ticket_location_longitude", d(site, "longitude"))),
          "comments", st.where("comments", "id_ticket", l(t, "id_ticket")).stream().map(c -> commentView(s, c)).toList());
    });

    s.on("GET", "taskone/ticket/getOptions", r -> ok("OK", "workflow_item_statuses", st.all("workflow_item_statuses"), "workflow_value_items", st.all("workflow_value_items")));

    s.on("GET", "taskone/ticket/getTicketWorkflowItem", r -> ok("OK", "workflow_item", itemView(s, r, item(s, r, r.lng("id_ticket", 0), r.id("id_ticket_workflow_item")))));

    // data: id_ticket, id_ticket_workflow_item, ticket_workflow_item_status (2 close, 3 reject, 4 reopen, 10 approve, 11 N/A; unchanged or 1 / 23
    // with ticket_workflow_item_acknowledged 1 acknowledges), ticket_workflow_item_status_value (a safety check's JSON value names the status to set)
    s.on("POST", "taskone/ticket/saveWorkflowItem", r -> {
      JsonObject in = r.in("data"), it = item(s, r, l(in, "id_ticket"), l(in, "id_ticket_workflow_item"));
      long from = l(it, "ticket_workflow_item_status"), to = in.has("ticket_workflow_item_status") ? l(in, "ticket_workflow_item_status") : from;
      String v = s(in, "ticket_workflow_item_status_value");
      if ((to == 1 || to == 23 || l(in, "ticket_workflow_item_acknowledged") == 1) && l(it, "ticket_workflow_item_acknowledged") != 1)
        merge(it, o("ticket_workflow_item_acknowledged", 1, "ticket_workflow_item_acknowledged_by", r.ptid(), "ticket_workflow_item_acknowledged_date", now()));
      if (v.startsWith("{") && parse(v, "value").getAsJsonObject().has("ticket_workflow_item_status")) to = l(parse(v, "value").getAsJsonObject(), "ticket_workflow_item_status");
      else if (to == 1 || to == 23) to = from;
      if (to != from || !v.isEmpty()) merge(it, o("ticket_workflow_item_status", to, "ticket_workflow_item_status_value", v.isEmpty() && to != 4 ? s(it, "ticket_workflow_item_status_value") : v,
          "ticket_workflow_item_status_by", r.ptid(), "ticket_workflow_item_last_updated", now()));
      RealtimeApi.event(s, r, "workflow_item_updated", "id_ticket", l(it, "id_ticket"), "id_ticket_workflow_item", l(it, "id_ticket_workflow_item"));
      return ok("Workflow item updated", "workflow_item", itemView(s, r, it));
    });

    s.on("POST", "taskone/ticket/saveTicketWfComment", r -> {
      JsonObject in = r.obj("data");
      comment(s, r, ticket(s, r, l(in, "id_ticket")), l(in, "id_ticket_workflow_item"), s(in, "ticket_comment"), 1, s(in, "ticket_comment_latitude"), s(in, "ticket_comment_longitude"));
      return ok("Comment saved");
    });

    s.on("GET", "taskone/ticket/getTicketComments", r -> ok("OK", "comments", st.where("comments", "id_ticket", l(ticket(s, r, r.id("id_ticket")), "id_ticket")).stream()
        .filter(c -> r.p("id_ticket_workflow_item") == null || l(c, "id_ticket_workflow_item") == r.lng("id_ticket_workflow_item", 0)).map(c -> commentView(s, c)).toList()));

    s.on("POST", "taskone/ticket/uploadWorkflowAttachment", r -> { // the file becomes a comment: image 2, audio 3, video 4, other 5
      String path = st.saveFile("tickets", r.file().filename(), r.file().data(), r.file().type()), type = st.types.get(path);
      return ok("Attachment uploaded", "comment", comment(s, r, ticket(s, r, r.id("id_ticket")), r.lng("id_ticket_workflow_item", 0), path,
          type.startsWith("image/") ? 2 : type.startsWith("audio/") ? 3 : type.startsWith("video/") ? 4 : 5, r.opt("latitude"), r.opt("longitude")));
    });

    s.on("GET", "taskone/ticket/getTicketAsbuiltPhotos", r -> ok("OK", "photos", st.where("ticket_asbuilt_photos", "id_ticket", l(ticket(s, r, r.id("id_ticket")), "id_ticket"))));

    for (String[] t : new String[][]{{"getWorkflowItemDepartments", "departments"}, {"getWorkflowItemTeams", "teams"}, {"getTicketChecklist", "checklist"}, {"getQuestionnaireResult", "questionnaire"}})
      s.on("GET", "taskone/ticket/" + t[0], r -> ok("OK", t[1], st.where("wf_" + t[1], "id_ticket_workflow_item", l(item(s, r, 0, r.id("id_ticket_workflow_item")), "id_ticket_workflow_item"))));

    s.on("GET", "taskone/ticket/getSubTickets", r -> ok("OK", "tickets", st.where("tickets", "id_ticket_workflow_item_source", l(item(s, r, 0, r.id("id_ticket_workflow_item")),
        "id_ticket_workflow_item")).stream().map(t -> ticketView(st, t)).toList()));

    s.on("GET", "taskone/incident/getIncidentSites", r -> { // type 0: sites affected (id = workflow item), 1: priority sites (id = ticket)
      long id = r.lng("type", 0) == 0 ? l(item(s, r, 0, r.id("id")), "id_ticket_workflow_item") : l(ticket(s, r, r.id("id")), "id_ticket");
      return ok("OK", "sites", st.where("incident_sites", "id", id).stream().filter(x -> l(x, "type") == r.lng("type", 0))
          .map(x -> st.find("sites", "id_project_location", l(x, "id_project_location"))).toList());
    });
    s.on("GET", "taskone/incident/getIncidents", r -> ok("OK", "incidents", st.where("incidents", "id_customer", l(s.customer(r), "id_customer"))));
    s.on("GET", "taskone/drone/getDrones", r -> ok("OK", "drones", st.where("drones", "id_customer", l(s.customer(r), "id_customer"))));

    s.on("POST", "taskone/ticket/createTicket", r -> { // an alert at the user's position: the nearest site within 5 km becomes its location
      JsonObject p = s.project(r);
      Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
      JsonObject near = lat == null || lng == null ? null : st.where("sites", "id_project", l(p, "id_project")).stream()
          .filter(x -> km(lat, lng, d(x, "latitude"), d(x, "longitude")) < 5).min(Comparator.comparingDouble(x -> km(lat, lng, d(x, "latitude"), d(x, "longitude")))).orElse(null);
      long id = st.nextId("tickets", "id_ticket");
      st.add("tickets", o("id_ticket", id, "id_project", l(p, "id_project"), "id_project_location", l(near, "id_project_location"),
          "ticket_subject", "Alert raised by " + (r.opt("firstname") + " " + r.opt("lastname")).trim() + (r.opt("address").isBlank() ? "" : " at " + r.p("address")),
          "ticket_type_name", "Alert", "ticket_category_name", "Alert", "ticket_priority_name", "High", "ticket_assigned_to", r.ptid()));
      st.add("workflow_items", o("id_ticket_workflow_item", st.nextId("workflow_items", "id_ticket_workflow_item"), "id_ticket", id, "id_workflow_item", 1,
          "group_id", "G1", "workflow_item_name", "Acknowledge alert", "workflow_item_type", 1, "order", 1));
      RealtimeApi.event(s, r, "new_ticket", "id_ticket", id);
      return ok("Ticket " + id + " created");
    });

    // ---- drone-survey steps: project (type 11) and flight (12) items hold their ids, flight files (13), rust analysis (14) ----
    s.on("POST", "taskone/drone/downloadProjectFlightFiles", r -> { // stop_if_new_files 1 refuses while files are still arriving
      JsonObject in = r.obj("payload"), it = item(s, r, l(in, "id_ticket"), l(in, "id_ticket_workflow_item")), fl = flight(st, in);
      if (r.lng("stop_if_new_files", 0) == 1 && l(fl, "pending_files") > 0) throw new ApiError(409, l(fl, "pending_files") + " new files are still uploading");
      fl.addProperty("pending_files", 0);
      return ok("Flight files downloaded", "workflow_item", itemView(s, r, status(r, it, 10, o("project_id", s(fl, "project_id"), "flight_id", s(fl, "flight_id"), "files", fl.get("files")))));
    });

    s.on("POST", "taskone/drone/downloadProjectFlightAnalysis", r -> { // starts an analysis of the flight whose files the ticket downloaded
      JsonObject in = r.obj("payload"), it = item(s, r, l(in, "id_ticket"), l(in, "id_ticket_workflow_item"));
      JsonObject files = st.where("workflow_items", "id_ticket", l(it, "id_ticket")).stream().filter(x -> l(x, "workflow_item_type") == 13 && l(x, "ticket_workflow_item_status") == 10)
          .findFirst().orElseThrow(() -> new ApiError(409, "Download the flight files first"));
      JsonObject v = merge(value(files), o("analysis_id", "AN-" + l(it, "id_ticket_workflow_item") + "-" + now().replaceAll("\\D", ""), "status", "processing"));
      v.remove("files");
      return ok("Analysis started", "workflow_item", itemView(s, r, status(r, it, 1, v)));
    });

    s.on("GET", "taskone/drone/checkProjectFlightAnalysis", r -> { // the analysis is done at the first check
      JsonObject it = item(s, r, r.lng("id_ticket", 0), r.id("id_ticket_workflow_item")), v = value(it);
      if (!eq(v, "analysis_id", r.need("analysis_id"))) throw new ApiError(404, "Unknown analysis " + r.p("analysis_id"));
      if (eq(v, "status", "processing")) {
        JsonObject fl = flight(st, v);
        status(r, it, 10, merge(v, o("level4percent", s(fl, "level4percent"), "level5percent", s(fl, "level5percent"), "status", "done")));
      }
      return ok("OK", "workflow_item", itemView(s, r, it));
    });

    s.on("POST", "taskone/drone/confirmRustAnalysisResult", r -> { // option: 0 close, 1 / 2 continue (the rust level the app derived)
      JsonObject it = item(s, r, r.lng("id_ticket", 0), r.id("id_ticket_workflow_item"));
      if (!eq(value(it), "status", "done")) throw new ApiError(409, "The analysis is not finished");
      return ok("Analysis result confirmed", "workflow_item", itemView(s, r, status(r, it, 2, merge(value(it), o("option", r.lng("option", 0))))));
    });

    // ---- timesheet and bundy clock (entries of the user in the selected project) ----
    s.on("GET", "staffone/timesheet/getCalenderDataByWeekDate", r -> {
      JsonObject p = s.project(r);
      LocalDate mon = date(r.need("date")).with(DayOfWeek.MONDAY);
      JsonArray days = new JsonArray();
      for (LocalDate d = mon; d.isBefore(mon.plusDays(7)); d = d.plusDays(1)) days.add(o("date", d.toString(), "entries", entries(st, r, p, d.toString())));
      return o("status", 1, "msg", "", "days", days);
    });

    s.on("POST", "staffone/timesheet/saveTimeSheet", r -> { // replaces the user's entries of that week
      JsonObject p = s.project(r);
      List<JsonObject> in = r.opt("entries").isBlank() ? List.of() : objs(parse(r.p("entries"), "entries"));
      if (in.isEmpty()) return o("status", 0, "message", "No timesheet entries to save");
      LocalDate mon = date(r.opt("date").isEmpty() ? s(in.get(0), "date") : r.p("date")).with(DayOfWeek.MONDAY);
      for (int i = 0; i < 7; i++) entries(st, r, p, mon.plusDays(i).toString()).forEach(st.arr("timesheet_entries")::remove);
      for (JsonObject e : in) entry(st, r, l(p, "id_project"), s(e, "date"), l(e, "id_job"), l(e, "id_time_sheet_cost_type"), l(e, "id_ticket"), d(e, "hours"), s(e, "note"));
      return ok("Timesheet saved: " + in.size() + " entries, " + in.stream().mapToDouble(e -> d(e, "hours")).sum() + " hours");
    });

    s.on("GET", "staffone/timesheet/getOptions", r -> { // the bundy clock opens with no project selected: then the customer's projects
      List<Long> pids = r.p("id_project") != null ? List.of(l(s.project(r), "id_project"))
          : st.where("projects", "id_customer", l(s.customer(r), "id_customer")).stream().map(p -> l(p, "id_project")).toList();
      return ok("OK", "jobs", st.whereIn("timesheet_jobs", "id_project", pids), "cost_types", st.all("timesheet_cost_types"), "tickets", st.whereIn("tickets", "id_project", pids).stream()
          .filter(t -> !ticketClosed(st, t)).map(t -> o("id_ticket", l(t, "id_ticket"), "text", l(t, "id_ticket") + " " + s(t, "ticket_subject"))).toList());
    });

    s.on("GET", "staffone/timesheet/getBundyClock", r -> ok("OK", "clocked_in", bundy(st, r) != null));

    s.on("POST", "staffone/timesheet/clockIn", r -> {
      if (bundy(st, r) != null) throw new ApiError(409, "Already clocked in since " + s(bundy(st, r), "clock_in"));
      long job = r.id("id_job"), pid = r.p("id_project") != null ? l(s.project(r), "id_project") : l(st.need("timesheet_jobs", "id_job", job, "job"), "id_project");
      st.add("bundy", o("PTID", r.ptid(), "id_project", pid, "id_job", job, "id_time_sheet_cost_type", r.id("id_time_sheet_cost_type"),
          "id_ticket", r.lng("id_ticket", 0), "clock_in", now()));
      return ok("Clocked in");
    });

    s.on("POST", "staffone/timesheet/clockOut", r -> { // the time clocked becomes a timesheet entry of today
      JsonObject b = bundy(st, r);
      if (b == null) throw new ApiError(409, "You are not clocked in");
      b.addProperty("clock_out", now());
      double h = Math.max(0.01, Math.round(Duration.between(LocalDateTime.parse(s(b, "clock_in"), TS), LocalDateTime.now()).toMinutes() / 0.6) / 100.0);
      entry(st, r, l(b, "id_project"), LocalDate.now().toString(), l(b, "id_job"), l(b, "id_time_sheet_cost_type"), l(b, "id_ticket"), h, "Bundy clock");
      return ok("Clocked out after " + h + " h");
    });

    // ---- milestone updates board: site name, due text and overdue flag from the forecast (else planned) date ----
    s.on("GET", "projectone/board/getMsUpdates", r -> ok("OK", "updates", st.where("ms_updates", "id_project", l(s.project(r), "id_project")).stream().map(m -> board(st, m)).toList()));

    // date_type planned / forecast / actual, date yyyy-MM-dd: the update is PENDING until accepted or rejected (rejecting restores the date)
    s.on("POST", "projectone/board/updateMsDate", r -> {
      JsonObject m = msUpdate(s, r);
      String type = r.need("date_type"), key = type + "_date";
      if (!List.of("planned", "forecast", "actual").contains(type)) throw new ApiError(400, "Unknown date_type " + type);
      if (m.has(key + "_disabled") && m.get(key + "_disabled").getAsBoolean()) throw new ApiError(409, "The " + type + " date cannot be changed");
      LocalDate d = date(r.need("date"));
      if (type.equals("actual") && d.isAfter(LocalDate.now())) throw new ApiError(400, "The actual date cannot be in the future");
      merge(m, o("previous_date_type", type, "previous_date", s(m, key), key, d.toString(), "ms_status", "PENDING"));
      RealtimeApi.event(s, r, "ms_update", "id_ms_update", l(m, "id_ms_update"));
      return ok("Date updated", "update", board(st, m));
    });

    s.on("POST", "projectone/board/acceptMsUpdate", r -> {
      JsonObject m = msUpdate(s, r);
      if (!eq(m, "ms_status", "PENDING")) throw new ApiError(409, "Nothing to accept");
      return ok("Update accepted", "update", board(st, merge(m, o("ms_status", "ACCEPTED", "decided_by", r.ptid()))));
    });

    s.on("POST", "projectone/board/rejectMsUpdate", r -> {
      JsonObject m = msUpdate(s, r);
      if (!eq(m, "ms_status", "PENDING")) throw new ApiError(409, "Nothing to reject");
      return ok("Update rejected", "update", board(st, merge(m, o(s(m, "previous_date_type") + "_date", s(m, "previous_date"), "ms_status", "REJECTED",
          "decided_by", r.ptid(), "decision_remark", r.opt("remark")))));
    });
  }

  // ---- helpers ----

  static JsonObject ticket(StubServer s, Req r, long id) {
    JsonObject t = s.st.need("tickets", "id_ticket", id, "ticket");
    s.project(r, l(t, "id_project"));
    return t;
  }

  static JsonObject item(StubServer s, Req r, long idTicket, long id) {
    JsonObject it = s.st.need("workflow_items", "id_ticket_workflow_item", id, "workflow item");
    if (idTicket > 0 && l(it, "id_ticket") != idTicket) throw new ApiError(400, "Workflow item " + id + " is not in ticket " + idTicket);
    ticket(s, r, l(it, "id_ticket"));
    return it;
  }

  /** Closed (2), approved (10) and N/A (11) items are done. */
  static boolean closed(JsonObject it) {
    return List.of(2L, 10L, 11L).contains(l(it, "ticket_workflow_item_status"));
  }

  static boolean ticketClosed(Store st, JsonObject t) {
    List<JsonObject> items = st.where("workflow_items", "id_ticket", l(t, "id_ticket"));
    return !items.isEmpty() && items.stream().allMatch(TaskApi::closed);
  }

  /** A ticket with its status name: Closed (all items done), In Progress (any item changed) or Open. */
  static JsonObject ticketView(Store st, JsonObject t) {
    List<JsonObject> items = st.where("workflow_items", "id_ticket", l(t, "id_ticket"));
    return merge(copy(t), o("ticket_status_name", ticketClosed(st, t) ? "Closed" : items.stream().anyMatch(i -> l(i, "ticket_workflow_item_status") != 0) ? "In Progress" : "Open"));
  }

  /** A workflow item with its type, names and the flags the workflow screen reads, all from the state. */
  static JsonObject itemView(StubServer s, Req r, JsonObject it) {
    Store st = s.st;
    long v = l(it, "ticket_workflow_item_status"), id = l(it, "id_ticket_workflow_item");
    JsonObject type = st.find("workflow_item_types", "id_workflow_item_type", l(it, "workflow_item_type"));
    String el = s(type, "workflow_item_type_element");
    boolean affected = st.where("incident_sites", "id", id).stream().anyMatch(x -> l(x, "type") == 0), priority = b(it, "site_priority");
    JsonObject o = merge(copy(it), o("id_ticket_workflow_item_parent", l(it, "id_ticket_workflow_item_parent"), "ticket_workflow_item_status", v,
        "id_customer", l(s.customer(r), "id_customer"), "workflow_item_type_name", s(type, "workflow_item_type_name"), "workflow_item_type_element", el,
        "ticket_workflow_item_last_updated_by_name", s.nameOf(s(it, "ticket_workflow_item_status_by")),
        "ticket_workflow_item_acknowledged_by_name", s.nameOf(s(it, "ticket_workflow_item_acknowledged_by")),
        "group_name", s(st.find("workflow_groups", "group_id", s(it, "group_id")), "group_name"),
        "has_sub_workflow", !st.where("workflow_items", "id_ticket_workflow_item_parent", id).isEmpty(),
        "has_access", b(s.settings(r), "ims_ticket_show_all") || eq(st.find("tickets", "id_ticket", l(it, "id_ticket")), "ticket_assigned_to", r.ptid()),
        "ongoing", l(it, "ticket_workflow_item_acknowledged") == 1 && v == 0, "rejected", v == 3, "reopened", v == 4, "na", v == 11,
        "waiting_approval", v == 2 && (b(it, "approval") || el.equals("sitecloserequest")), "site_close_request", el.equals("sitecloserequest"),
        "checklist", !st.where("wf_checklist", "id_ticket_workflow_item", id).isEmpty(), "questionnaire", !st.where("wf_questionnaire", "id_ticket_workflow_item", id).isEmpty(),
        "view_report_enabled", !st.where("wf_questionnaire", "id_ticket_workflow_item", id).isEmpty(), "show_form", l(it, "id_form") > 0,
        "show_subtickets_btn", !st.where("tickets", "id_ticket_workflow_item_source", id).isEmpty(),
        "site_affected", affected, "site_priority", priority, "show_sites_view_button", affected || priority));
    o.remove("approval");
    return o;
  }

  /** A new status and JSON value of a drone step. */
  private static JsonObject status(Req r, JsonObject it, long status, JsonObject value) {
    return merge(it, o("ticket_workflow_item_status", status, "ticket_workflow_item_status_value", value.toString(), "ticket_workflow_item_status_by", r.ptid(),
        "ticket_workflow_item_last_updated", now()));
  }

  private static JsonObject value(JsonObject it) {
    String v = s(it, "ticket_workflow_item_status_value");
    return v.startsWith("{") ? parse(v, "value").getAsJsonObject() : new JsonObject();
  }

  /** The flight named by project_id and flight_id (absent: the project's first). */
  private static JsonObject flight(Store st, JsonObject in) {
    return st.where("flights", "project_id", s(in, "project_id")).stream().filter(x -> !in.has("flight_id") || eq(x, "flight_id", s(in, "flight_id"))).findFirst()
        .orElseThrow(() -> new ApiError(404, "Unknown flight " + s(in, "project_id") + "/" + s(in, "flight_id")));
  }

  private static JsonObject comment(StubServer s, Req r, JsonObject t, long item, String text, long type, String lat, String lng) {
    RealtimeApi.event(s, r, "workflow_comment_added", "id_ticket", l(t, "id_ticket"), "id_ticket_workflow_item", item);
    return commentView(s, s.st.add("comments", o("id_ticket_comment", s.st.nextId("comments", "id_ticket_comment"), "id_ticket", l(t, "id_ticket"),
        "id_ticket_workflow_item", item, "ticket_comment", text, "ticket_comment_type", type, "ticket_comment_latitude", lat,
        "ticket_comment_longitude", lng, "ticket_comment_by", r.ptid(), "ticket_comment_date", now())));
  }

  static JsonObject commentView(StubServer s, JsonObject c) {
    return merge(copy(c), o("ticket_comment_by_name", s.nameOf(s(c, "ticket_comment_by"))));
  }

  /** An update as the board shows it: with its site's name, due text and overdue flag. */
  static JsonObject board(Store st, JsonObject m) {
    String target = s(m, "forecast_date").isEmpty() ? s(m, "planned_date") : s(m, "forecast_date");
    long days = target.isEmpty() ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(target));
    boolean done = !s(m, "actual_date").isEmpty();
    return merge(copy(m), o("location_name", s(st.find("sites", "id_project_location", l(m, "id_project_location")), "project_location_name"),
        "over_due", !done && !target.isEmpty() && days < 0, "due_text", done ? "Completed " + s(m, "actual_date") : target.isEmpty() ? "No date"
            : days < 0 ? "Overdue by " + -days + " days" : days == 0 ? "Due today" : "Due in " + days + " days"));
  }

  static JsonObject msUpdate(StubServer s, Req r) {
    JsonObject m = s.st.need("ms_updates", "id_ms_update", r.id("id_ms_update"), "milestone update");
    s.project(r, l(m, "id_project"));
    return m;
  }

  private static LocalDate date(String v) {
    try {
      return LocalDate.parse(v.substring(0, Math.min(10, v.length())));
    } catch (RuntimeException x) {
      throw new ApiError(400, "Invalid date " + v);
    }
  }

  private static List<JsonObject> entries(Store st, Req r, JsonObject p, String date) {
    return st.where("timesheet_entries", "PTID", r.ptid()).stream().filter(e -> l(e, "id_project") == l(p, "id_project") && eq(e, "date", date)).toList();
  }

  private static void entry(Store st, Req r, long project, String date, long job, long cost, long ticket, double hours, String note) {
    st.add("timesheet_entries", o("PTID", r.ptid(), "id_project", project, "date", date, "id_job", job, "id_time_sheet_cost_type", cost, "id_ticket", ticket, "hours", hours, "note", note));
  }

  private static JsonObject bundy(Store st, Req r) {
    return st.where("bundy", "PTID", r.ptid()).stream().filter(b -> !b.has("clock_out")).findFirst().orElse(null);
  }
}
