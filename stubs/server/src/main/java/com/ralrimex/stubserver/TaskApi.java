// Stands in for the backend's ticket/workflow service (TicketService, paths invented: taskone/ticket/*, drone steps
// taskone/drone/*), the timesheet service (TimeSheetRepository: staffone/timesheet/*) and the milestone-updates
// board (MSUpdateRepository: projectone/board/*).
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static com.ralrimex.stubserver.J.*;

final class TaskApi {
  static void register(StubServer s) {
    Store st = s.st;
    // ---- tickets ----
    s.on("GET", "taskone/ticket/getTickets", r -> {
      List<JsonObject> hits = new ArrayList<>(st.where("tickets", "id_project", l(s.project(r), "id_project")).stream()
          .filter(t -> (r.lng("mine", 0) != 1 || eq(t, "ticket_assigned_to", r.ptid())) && has(s(t, "ticket_number") + " " + s(t, "ticket_subject") + " " + s(t, "ticket_description"), r.p("search")))
          .map(t -> ticketView(s, t)).toList());
      hits.sort(Comparator.comparingLong(t -> -l(t, "id_ticket")));
      return ok("OK", "tickets", page(hits, r.lng("pagenum", 0), r.lng("pagesize", 50)), "total_rows", hits.size());
    });

    s.on("GET", "taskone/ticket/getTicketDetails", r -> {
      JsonObject t = ticket(s, r, r.id("id_ticket")), site = st.find("sites", "id_project_location", l(t, "id_project_location"));
      List<JsonObject> items = new ArrayList<>(st.where("workflow_items", "id_ticket", l(t, "id_ticket")));
      items.sort(Comparator.comparingLong(i -> l(i, "order")));
      Set<String> groups = new HashSet<>();
      items.forEach(i -> groups.add(s(i, "group_id")));
      return ok("OK", "ticket", ticketView(s, t), "workflow_templates", st.all("workflow_groups").stream().filter(g -> groups.contains(s(g, "group_id"))).toList(),
          "workflow_items", items.stream().map(i -> itemView(s, r, i)).toList(),
          "locations", site == null ? List.of() : List.of(o("id_ticket", l(t, "id_ticket"), "id_project_location", l(site, "id_project_location"),
              "ticket_location_name", s(site, "site_id") + " " + s(site, "project_location_name"), "ticket_location_latitude", d(site, "latitude"),
              "ticket_location_longitude", d(site, "longitude"))),
          "comments", st.where("comments", "id_ticket", l(t, "id_ticket")).stream().map(c -> commentView(s, c)).toList());
    });

    s.on("GET", "taskone/ticket/getOptions", r -> ok("OK", "workflow_item_types", st.all("workflow_item_types"),
        "workflow_item_statuses", st.all("workflow_item_statuses"), "workflow_value_items", st.all("workflow_value_items")));

    s.on("GET", "taskone/ticket/getTicketWorkflowItem", r -> ok("OK", "workflow_item", itemView(s, r, item(s, r, r.lng("id_ticket", 0), r.id("id_ticket_workflow_item")))));

    s.on("POST", "taskone/ticket/saveWorkflowItem", r -> {
      JsonObject in = r.obj("data"), it = item(s, r, l(in, "id_ticket"), l(in, "id_ticket_workflow_item"));
      JsonObject dep = st.find("workflow_items", "id_ticket_workflow_item", l(it, "depends_on"));
      long from = l(it, "ticket_workflow_item_status"), to = in.has("ticket_workflow_item_status") ? l(in, "ticket_workflow_item_status") : from;
      String name = "\"" + s(it, "workflow_item_name") + "\"", v = in.has("ticket_workflow_item_status_value") ? s(in, "ticket_workflow_item_status_value") : s(it, "ticket_workflow_item_status_value");
      String type = s(st.find("workflow_item_types", "id_workflow_item_type", l(it, "workflow_item_type")), "workflow_item_type_element");
      List<JsonObject> options = st.where("workflow_value_items", "id_workflow_item", l(it, "id_workflow_item"));
      if (st.find("workflow_item_statuses", "status_value", to) == null) throw new ApiError(400, "Unknown workflow item status " + to);
      if (to != from && from == 2 && to != 3) throw new ApiError(409, name + " is closed; reopen it first");
      if (to != from && dep != null && !closed(dep) && b(s.settings(r), "ims_workflow_dependency")) throw new ApiError(409, "Complete \"" + s(dep, "workflow_item_name") + "\" first");
      if (to != from && to == 2 && b(it, "workflow_item_photo_required")
          && st.where("comments", "id_ticket_workflow_item", l(it, "id_ticket_workflow_item")).stream().noneMatch(c -> l(c, "ticket_comment_type") == 2))
        throw new ApiError(422, "A photo is required before closing " + name);
      if (!v.isEmpty() && type.equals("select") && !options.isEmpty() && options.stream().noneMatch(x -> s(x, "value").equalsIgnoreCase(v)))
        throw new ApiError(400, "\"" + v + "\" is not an option of " + name);
      if (!v.isEmpty() && type.startsWith("date") && !v.matches("\\d{4}-\\d\\d-\\d\\d.*")) throw new ApiError(400, "\"" + v + "\" is not a date (yyyy-MM-dd)");
      if (l(in, "ticket_workflow_item_acknowledged") == 1 && l(it, "ticket_workflow_item_acknowledged") != 1)
        merge(it, o("ticket_workflow_item_acknowledged", 1, "ticket_workflow_item_acknowledged_by", r.ptid(), "ticket_workflow_item_acknowledged_date", now()));
      merge(it, o("ticket_workflow_item_status", to, "ticket_workflow_item_status_value", v, "ticket_workflow_item_status_by", r.ptid(), "ticket_workflow_item_last_updated", now()));
      return ok("Workflow item updated", "workflow_item", itemView(s, r, it), "ticket", ticketView(s, ticket(s, r, l(it, "id_ticket"))));
    });

    s.on("POST", "taskone/ticket/saveTicketWfComment", r -> {
      JsonObject in = r.obj("data"), t = ticket(s, r, l(in, "id_ticket"));
      if (l(in, "id_ticket_workflow_item") > 0) item(s, r, l(t, "id_ticket"), l(in, "id_ticket_workflow_item"));
      if (s(in, "ticket_comment").isBlank()) throw new ApiError(400, "The comment is empty");
      return ok("Comment saved", "comment", comment(s, r, t, l(in, "id_ticket_workflow_item"), s(in, "ticket_comment"), 1, s(in, "ticket_comment_latitude"), s(in, "ticket_comment_longitude")));
    });

    s.on("GET", "taskone/ticket/getTicketComments", r -> ok("OK", "comments", st.where("comments", "id_ticket", l(ticket(s, r, r.id("id_ticket")), "id_ticket")).stream()
        .filter(c -> r.p("id_ticket_workflow_item") == null || l(c, "id_ticket_workflow_item") == r.lng("id_ticket_workflow_item", 0)).map(c -> commentView(s, c)).toList()));

    s.on("POST", "taskone/ticket/uploadWorkflowAttachment", r -> {
      JsonObject t = ticket(s, r, r.id("id_ticket"));
      if (r.lng("id_ticket_workflow_item", 0) > 0) item(s, r, l(t, "id_ticket"), r.lng("id_ticket_workflow_item", 0));
      String path = st.saveFile("tickets", r.file().filename(), r.file().data(), r.file().type()), type = st.types.get(path);
      long kind = r.lng("ticket_comment_type", type.startsWith("image/") ? 2 : type.startsWith("audio/") ? 3 : type.startsWith("video/") ? 4 : 5);
      return ok("Attachment uploaded", "comment", comment(s, r, t, r.lng("id_ticket_workflow_item", 0), path, kind, r.opt("latitude"), r.opt("longitude")));
    });

    s.on("POST", "taskone/ticket/createTicket", r -> { // an alert: the nearest site within 5 km becomes the ticket's location
      JsonObject p = s.project(r);
      Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
      JsonObject near = lat == null || lng == null ? null : st.where("sites", "id_project", l(p, "id_project")).stream()
          .filter(x -> km(lat, lng, d(x, "latitude"), d(x, "longitude")) < 5).min(Comparator.comparingDouble(x -> km(lat, lng, d(x, "latitude"), d(x, "longitude")))).orElse(null);
      String who = (r.opt("firstname") + " " + r.opt("lastname")).trim();
      long id = st.nextId("tickets", "id_ticket");
      JsonObject t = st.add("tickets", o("id_ticket", id, "ticket_number", "TK-" + id, "id_project", l(p, "id_project"),
          "id_project_location", near == null ? r.lng("id_project_location", 0) : l(near, "id_project_location"),
          "ticket_subject", Objects.requireNonNullElse(r.p("ticket_subject"), "Alert raised by " + (who.isEmpty() ? r.fullName() : who)),
          "ticket_description", Objects.requireNonNullElse(r.p("ticket_description"), "Raised at " + r.opt("address")), "ticket_type_name", "Alert",
          "ticket_category_name", "Alert", "ticket_priority_name", "High", "ticket_created", now(), "ticket_created_by", r.ptid(), "ticket_assigned_to", r.ptid(),
          "ticket_latitude", lat, "ticket_longitude", lng, "ticket_address", r.opt("address")));
      st.add("workflow_items", o("id_ticket_workflow_item", st.nextId("workflow_items", "id_ticket_workflow_item"), "id_ticket", id, "id_workflow_item", 1,
          "group_id", "G1", "workflow_item_name", "Acknowledge alert", "workflow_item_type", 1, "order", 1));
      return ok("Ticket TK-" + id + " created", "ticket", ticketView(s, t));
    });

    // ---- drone-survey steps (TicketService) ----
    s.on("POST", "taskone/drone/downloadProjectFlightFiles", r -> {
      JsonObject in = r.obj("payload"), it = item(s, r, l(in, "id_ticket"), l(in, "id_ticket_workflow_item")), dr = drone(it);
      JsonObject fl = objs(dr.get("flights")).stream().filter(x -> s(in, "flight_id").isEmpty() || eq(x, "flight_id", s(in, "flight_id"))).findFirst()
          .orElseThrow(() -> new ApiError(404, "Unknown flight " + s(in, "flight_id")));
      long pending = l(fl, "pending_files");
      if (r.lng("stop_if_new_files", 0) == 1 && pending > 0)
        return o("status", 0, "message", pending + " new files are still uploading", "new_files", pending, "workflow_item", itemView(s, r, it));
      fl.addProperty("pending_files", 0);
      merge(it, o("ticket_workflow_item_status", 1, "ticket_workflow_item_status_value", o("project_id", s(dr, "project_id"), "flight_id", s(fl, "flight_id"), "files", fl.get("files")).toString()));
      return ok(fl.getAsJsonArray("files").size() + " flight files downloaded", "files", fl.get("files"), "workflow_item", itemView(s, r, it));
    });

    s.on("POST", "taskone/drone/downloadProjectFlightAnalysis", r -> {
      JsonObject in = r.obj("payload"), it = item(s, r, l(in, "id_ticket"), l(in, "id_ticket_workflow_item")), dr = drone(it);
      if (!dr.has("analysis_result")) throw new ApiError(400, "No rust analysis is available for this item");
      String id = "AN-" + l(it, "id_ticket_workflow_item") + "-" + (l(dr, "runs") + 1);
      merge(dr, o("runs", l(dr, "runs") + 1, "analysis", o("analysis_id", id, "status", "processing")));
      merge(it, o("ticket_workflow_item_status", 1, "ticket_workflow_item_status_value", o("analysis_id", id, "status", "processing").toString()));
      return ok("Analysis started", "analysis_id", id, "workflow_item", itemView(s, r, it));
    });

    s.on("GET", "taskone/drone/checkProjectFlightAnalysis", r -> { // the analysis is done at the first check after it started
      JsonObject it = item(s, r, r.lng("id_ticket", 0), r.id("id_ticket_workflow_item")), dr = drone(it), an = dr.getAsJsonObject("analysis");
      if (an == null || !eq(an, "analysis_id", r.need("analysis_id"))) throw new ApiError(404, "Unknown analysis " + r.p("analysis_id"));
      if (eq(an, "status", "processing"))
        merge(it, o("ticket_workflow_item_status", 10, "ticket_workflow_item_status_value", merge(merge(an, dr.getAsJsonObject("analysis_result")), o("status", "done")).toString()));
      return ok("Analysis " + s(an, "status"), "analysis", an, "workflow_item", itemView(s, r, it));
    });

    s.on("POST", "taskone/drone/confirmRustAnalysisResult", r -> {
      JsonObject it = item(s, r, r.lng("id_ticket", 0), r.id("id_ticket_workflow_item")), dr = drone(it);
      if (!eq(dr.getAsJsonObject("analysis"), "status", "done")) throw new ApiError(409, "The analysis is not finished");
      boolean yes = r.lng("option", 1) == 1;
      dr.getAsJsonObject("analysis").addProperty("confirmed", yes ? "accepted" : "rejected");
      merge(it, o("ticket_workflow_item_status", yes ? 2 : 5, "ticket_workflow_item_status_by", r.ptid()));
      return ok("Analysis result " + (yes ? "accepted" : "rejected"), "workflow_item", itemView(s, r, it));
    });

    // ---- timesheet ----
    s.on("GET", "staffone/timesheet/getCalenderDataByWeekDate", r -> {
      JsonObject p = s.project(r);
      LocalDate mon = date(r.need("date")).with(DayOfWeek.MONDAY);
      JsonArray days = new JsonArray();
      double total = 0;
      for (LocalDate d = mon; d.isBefore(mon.plusDays(7)); d = d.plusDays(1)) {
        List<JsonObject> es = entries(st, r, p, d.toString());
        double h = es.stream().mapToDouble(e -> d(e, "hours")).sum();
        total += h;
        days.add(o("date", d.toString(), "day_name", d.getDayOfWeek().toString().substring(0, 3), "hours", h, "entries", es));
      }
      return o("status", 1, "msg", "", "week_start", mon.toString(), "week_end", mon.plusDays(6).toString(), "days", days, "total_hours", total,
          "jobs", st.where("timesheet_jobs", "id_project", l(p, "id_project")), "cost_types", st.all("timesheet_cost_types"));
    });

    s.on("POST", "staffone/timesheet/saveTimeSheet", r -> { // replaces the user's entries of that week; problems come back as status 0 + message
      JsonObject p = s.project(r);
      List<JsonObject> in = r.opt("entries").isBlank() ? List.of() : objs(parse(r.p("entries"), "entries"));
      if (in.isEmpty()) return o("status", 0, "message", "No timesheet entries to save");
      LocalDate mon = date(r.opt("date").isEmpty() ? s(in.get(0), "date") : r.p("date")).with(DayOfWeek.MONDAY);
      Map<String, Double> perDay = new HashMap<>();
      for (JsonObject e : in) {
        LocalDate d = date(s(e, "date"));
        String err = d.isBefore(mon) || d.isAfter(mon.plusDays(6)) ? d + " is not in the week of " + mon
            : !eq(st.find("timesheet_jobs", "id_job", l(e, "id_job")), "id_project", l(p, "id_project")) ? "Unknown job " + s(e, "id_job")
            : st.find("timesheet_cost_types", "id_time_sheet_cost_type", l(e, "id_time_sheet_cost_type")) == null ? "Unknown cost type " + s(e, "id_time_sheet_cost_type")
            : d(e, "hours") <= 0 || perDay.merge(d.toString(), d(e, "hours"), Double::sum) > 24 ? "Hours on " + d + " must be above 0 and at most 24 a day" : null;
        if (err != null) return o("status", 0, "message", err);
      }
      for (int i = 0; i < 7; i++) entries(st, r, p, mon.plusDays(i).toString()).forEach(st.arr("timesheet_entries")::remove);
      for (JsonObject e : in) entry(st, r, l(p, "id_project"), s(e, "date"), l(e, "id_job"), l(e, "id_time_sheet_cost_type"), l(e, "id_ticket"), d(e, "hours"), s(e, "note"));
      return ok("Timesheet saved: " + in.size() + " entries, " + in.stream().mapToDouble(e -> d(e, "hours")).sum() + " hours");
    });

    s.on("GET", "staffone/timesheet/getOptions", r -> {
      long pid = l(s.project(r), "id_project");
      return ok("OK", "jobs", st.where("timesheet_jobs", "id_project", pid), "cost_types", st.all("timesheet_cost_types"), "tickets", st.where("tickets", "id_project", pid).stream()
          .filter(t -> !ticketClosed(st, t)).map(t -> o("id_ticket", l(t, "id_ticket"), "text", s(t, "ticket_number") + " " + s(t, "ticket_subject"))).toList());
    });

    s.on("GET", "staffone/timesheet/getBundyClock", r -> ok("OK", "clocked_in", bundy(st, r) != null, "bundy", bundy(st, r)));

    s.on("POST", "staffone/timesheet/clockIn", r -> {
      JsonObject p = s.project(r), job = st.need("timesheet_jobs", "id_job", r.id("id_job"), "job");
      if (bundy(st, r) != null) throw new ApiError(409, "Already clocked in since " + s(bundy(st, r), "clock_in"));
      if (l(job, "id_project") != l(p, "id_project")) throw new ApiError(400, "Job " + l(job, "id_job") + " is not in this project");
      st.need("timesheet_cost_types", "id_time_sheet_cost_type", r.id("id_time_sheet_cost_type"), "cost type");
      if (r.lng("id_ticket", 0) > 0) ticket(s, r, r.lng("id_ticket", 0));
      return ok("Clocked in", "bundy", st.add("bundy", o("id_bundy", st.nextId("bundy", "id_bundy"), "PTID", r.ptid(), "id_project", l(p, "id_project"),
          "id_job", l(job, "id_job"), "id_time_sheet_cost_type", r.lng("id_time_sheet_cost_type", 0), "id_ticket", r.lng("id_ticket", 0), "clock_in", now(),
          "latitude", r.opt("latitude"), "longitude", r.opt("longitude"))));
    });

    s.on("POST", "staffone/timesheet/clockOut", r -> { // the time clocked becomes a timesheet entry of today
      JsonObject b = bundy(st, r);
      if (b == null) throw new ApiError(409, "You are not clocked in");
      b.addProperty("clock_out", now());
      double h = Math.max(0.01, Math.round(Duration.between(LocalDateTime.parse(s(b, "clock_in"), TS), LocalDateTime.now()).toMinutes() / 0.6) / 100.0);
      return ok("Clocked out after " + h + " h", "bundy", b, "entry", entry(st, r, l(b, "id_project"), LocalDate.now().toString(), l(b, "id_job"),
          l(b, "id_time_sheet_cost_type"), l(b, "id_ticket"), h, "Bundy clock"));
    });

    // ---- milestone updates board ----
    s.on("GET", "projectone/board/getMsUpdates", r -> {
      String who = (r.opt("firstname") + " " + r.opt("lastname")).trim();
      return ok("OK", "updates", st.where("ms_updates", "id_project", l(s.project(r), "id_project")).stream().map(m -> msView(st, m, who.isEmpty() ? r.fullName() : who)).toList());
    });

    s.on("POST", "projectone/board/updateMsDate", r -> { // a changed date waits for accept/reject; reject restores the old date
      JsonObject m = ms(s, r);
      String type = r.need("date_type").toLowerCase(), key = type + "_date";
      LocalDate d = date(r.need("date"));
      if (!List.of("planned", "forecast", "actual").contains(type)) throw new ApiError(400, "date_type must be planned, forecast or actual");
      if (b(m, type + "_date_disabled")) throw new ApiError(409, "The " + type + " date of " + s(m, "ms_ref") + " cannot be changed");
      if (type.equals("actual") && d.isAfter(LocalDate.now())) throw new ApiError(400, "An actual date cannot be in the future");
      if (!eq(m, "ms_status", "PENDING")) m.add("pending_change", o("key", key, "old", s(m, key)));
      merge(m, o(key, d.toString(), "ms_status", "PENDING", "updated_by", r.ptid(), "updated_date", now()));
      return ok("Date saved", "update", msView(st, m, r.fullName()));
    });

    s.on("POST", "projectone/board/acceptMsUpdate", r -> decideMs(s, r, true));
    s.on("POST", "projectone/board/rejectMsUpdate", r -> decideMs(s, r, false));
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

  static boolean closed(JsonObject it) {
    return l(it, "ticket_workflow_item_status") == 2 || l(it, "ticket_workflow_item_status") == 4;
  }

  static boolean ticketClosed(Store st, JsonObject t) {
    List<JsonObject> items = st.where("workflow_items", "id_ticket", l(t, "id_ticket"));
    return !items.isEmpty() && items.stream().allMatch(TaskApi::closed);
  }

  /** A ticket with its computed status (0 open, 1 in progress, 2 closed = all items closed or N/A) and names. */
  static JsonObject ticketView(StubServer s, JsonObject t) {
    List<JsonObject> items = s.st.where("workflow_items", "id_ticket", l(t, "id_ticket"));
    JsonObject site = s.st.find("sites", "id_project_location", l(t, "id_project_location"));
    long st = ticketClosed(s.st, t) ? 2 : items.stream().anyMatch(i -> l(i, "ticket_workflow_item_status") != 0) ? 1 : 0;
    return merge(copy(t), o("ticket_status", st, "ticket_status_name", List.of("Open", "In Progress", "Closed").get((int) st), "items_total", items.size(),
        "items_closed", items.stream().filter(TaskApi::closed).count(), "site_id", s(site, "site_id"), "project_location_name", s(site, "project_location_name"),
        "ticket_assigned_to_name", s.nameOf(s(t, "ticket_assigned_to")), "ticket_created_by_name", s.nameOf(s(t, "ticket_created_by"))));
  }

  /** A workflow item with defaults for absent fields and the flags the item layout binds. */
  static JsonObject itemView(StubServer s, Req r, JsonObject it) {
    long v = l(it, "ticket_workflow_item_status");
    JsonObject o = merge(o("ticket_workflow_item_status", 0, "ticket_workflow_item_status_value", "", "ticket_workflow_item_acknowledged", 0, "workflow_item_geofence", 0,
        "workflow_item_photo_required", 0, "online_only", 0), it), dep = s.st.find("workflow_items", "id_ticket_workflow_item", l(it, "depends_on"));
    o.remove("drone");
    return merge(o, o("ticket_workflow_item_status_name", s(s.st.find("workflow_item_statuses", "status_value", v), "status_name"),
        "ticket_workflow_item_status_by_name", s.nameOf(s(it, "ticket_workflow_item_status_by")),
        "has_access", b(s.settings(r), "ims_ticket_show_all") || eq(s.st.find("tickets", "id_ticket", l(it, "id_ticket")), "ticket_assigned_to", r.ptid()),
        "ongoing", v == 1, "reopened", v == 3, "na", v == 4, "rejected", v == 5, "waiting_approval", v == 10, "show_form", l(it, "id_form") > 0,
        "blocked", dep != null && !closed(dep), "comments_count", s.st.where("comments", "id_ticket_workflow_item", l(it, "id_ticket_workflow_item")).size()));
  }

  private static JsonObject comment(StubServer s, Req r, JsonObject t, long item, String text, long type, String lat, String lng) {
    return commentView(s, s.st.add("comments", o("id_ticket_comment", s.st.nextId("comments", "id_ticket_comment"), "id_ticket", l(t, "id_ticket"),
        "id_ticket_workflow_item", item, "ticket_comment", text, "ticket_comment_type", type, "ticket_comment_latitude", lat,
        "ticket_comment_longitude", lng, "ticket_comment_by", r.ptid(), "ticket_comment_date", now())));
  }

  static JsonObject commentView(StubServer s, JsonObject c) {
    return merge(copy(c), o("ticket_comment_by_name", s.nameOf(s(c, "ticket_comment_by"))));
  }

  private static JsonObject drone(JsonObject it) {
    if (!it.has("drone")) throw new ApiError(400, "\"" + s(it, "workflow_item_name") + "\" is not a drone-survey step");
    return it.getAsJsonObject("drone");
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

  private static JsonObject entry(Store st, Req r, long project, String date, long job, long cost, long ticket, double hours, String note) {
    return st.add("timesheet_entries", o("id_time_sheet_entry", st.nextId("timesheet_entries", "id_time_sheet_entry"), "PTID", r.ptid(), "id_project", project,
        "date", date, "id_job", job, "id_time_sheet_cost_type", cost, "id_ticket", ticket, "hours", hours, "note", note, "saved", now()));
  }

  private static JsonObject bundy(Store st, Req r) {
    return st.where("bundy", "PTID", r.ptid()).stream().filter(b -> !b.has("clock_out")).findFirst().orElse(null);
  }

  private static JsonObject ms(StubServer s, Req r) {
    JsonObject m = s.st.need("ms_updates", "id_ms_update", r.id("id_ms_update"), "milestone update");
    s.project(r, l(m, "id_project"));
    return m;
  }

  private static JsonObject decideMs(StubServer s, Req r, boolean accept) {
    JsonObject m = ms(s, r), ch = m.getAsJsonObject("pending_change");
    if (!eq(m, "ms_status", "PENDING")) throw new ApiError(409, s(m, "ms_ref") + " has no change to " + (accept ? "accept" : "reject"));
    if (!accept && ch != null) m.add(s(ch, "key"), ch.get("old"));
    m.remove("pending_change");
    merge(m, o("ms_status", accept ? "ACCEPTED" : "REJECTED", "decided_by", r.ptid(), "decision_remark", r.opt("remark")));
    return ok("Update " + (accept ? "accepted" : "rejected"), "update", msView(s.st, m, r.fullName()));
  }

  /** A milestone row with site name, due text / overdue flag (from forecast, else planned date) and whether it is the caller's. */
  static JsonObject msView(Store st, JsonObject m, String who) {
    String target = s(m, "forecast_date").isEmpty() ? s(m, "planned_date") : s(m, "forecast_date");
    long days = target.isEmpty() ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(target));
    boolean done = !s(m, "actual_date").isEmpty();
    JsonObject o = merge(copy(m), o("location_name", s(st.find("sites", "id_project_location", l(m, "id_project_location")), "project_location_name"),
        "over_due", !done && !target.isEmpty() && days < 0, "is_mine", s(m, "responsible").equalsIgnoreCase(who),
        "due_text", done ? "Completed " + s(m, "actual_date") : target.isEmpty() ? "No date" : days < 0 ? "Overdue by " + -days + " days" : days == 0 ? "Due today" : "Due in " + days + " days"));
    o.remove("pending_change");
    return o;
  }
}
