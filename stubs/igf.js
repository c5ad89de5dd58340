/*
 * STAND-IN for the browser-side runtime that the library's renderers call (Sys.Application,
 * $create, $get, Lorvotor.Web.UI.WebDropDown, ig.input, ig.grid). The real runtime is not part of
 * this code base; this file does only the least that lets a person use the example pages:
 * a drop down's input starts with the text of its selected item (props slot 7), else with its
 * current value (slot 23); its button shows and hides its list, a click on an item puts its text
 * in the input and, for the events marked for auto-postback (":2"), posts the callback envelope
 * that DropDownRenderer.decode reads; the pager's Prev and Next links post prevPage / nextPage.
 * A grid's select-all box, pager links, sortable headers and cells post the grid's client events;
 * a click into a cell's edit box does not post, so that its text can be typed.
 */
var Sys = { Application: {
    _components: {},
    _inits: [],
    add_init: function (handler) { this._inits.push(handler); },
    initialize: function () { var f; while ((f = this._inits.shift())) { f(); } },
    findComponent: function (id) { return this._components[id]; },
    removeComponent: function (component) { delete this._components[component.id]; }
} };

function $get(id) { return document.getElementById(id); }

function $create(type, properties, events, references, element) {
    var component = new type(element, properties);
    Sys.Application._components[component.id] = component;
    return component;
}

var Lorvotor = { Web: { UI: {} } };

Lorvotor.Web.UI.WebDropDown = function (element, properties) {
    var self = this, id = properties.id, payload = properties.props;
    this.id = id;
    this.props = payload;
    var part = function (marker) { return $get(id + ':mkr:' + marker); };
    // the events that post back, from the rendered "Name:handler[:2]" list
    var postsBack = function (name) {
        var events = payload[3] || [];
        for (var i = 0; i < events.length; i++) {
            var parts = events[i].split(':');
            if (parts[0] == name && parts[parts.length - 1] == '2') { return true; }
        }
        return false;
    };
    var post = function (context) {
        var form = element;
        while (form && form.tagName != 'FORM') { form = form.parentNode; }
        var field = document.createElement('input');
        field.type = 'hidden';
        field.name = '__IGCallback_' + id;
        field.value = JSON.stringify({ context: context });
        form.appendChild(field);
        form.submit();
    };
    var list = part('DropDown');
    part('Button').onclick = function () {
        var shown = list.style.display != 'none';
        list.style.display = shown ? 'none' : 'block';
        list.style.visibility = shown ? 'hidden' : 'visible';
    };
    var input = part('Input');
    var selected = payload[0][0][7];
    // the input shows the selected item's text (slot 7), else the current value (slot 23)
    var item = selected >= 0 && payload[2][0]['' + selected];
    input.value = item ? item[0][1] : payload[0][0][23];
    var items = list.getElementsByTagName('li');
    for (var i = 0; i < items.length; i++) {
        if (items[i].id.indexOf(id + ':adr:') != 0) { continue; }
        items[i].onclick = function () {
            var index = parseInt(this.id.substring((id + ':adr:').length), 10);
            var oldText = input.value;
            input.value = this.textContent;
            list.style.display = 'none';
            if (postsBack('SelectedIndexChanged')) {
                post({ eventName: 'SelectedIndexChanged', props0: '' + selected, props1: '' + index });
            } else if (postsBack('ValueChanged')) {
                post({ eventName: 'ValueChanged', props0: oldText, props1: input.value });
            }
            selected = index;
        };
    }
    var pagerLink = function (marker, type) {
        var link = part(marker);
        if (link) { link.onclick = function () { post({ type: type }); return false; }; }
    };
    pagerLink('PagerPrevLink', 'prevPage');
    pagerLink('PagerNextLink', 'nextPage');
};

Lorvotor.Web.UI.WebDropDown.prototype.dispose = function () { this.props = null; };

var ig = {
    input: {
        raiseCalendarClientEvent: function (id, name, event) { },
        initDateChooser: function (id, events) { },
        initInput: function (id, events) { }
    },
    grid: {
        selectRow: function (checkbox, checked) { return true; },
        // checks or clears every row box of the grid, then posts the select-all event
        selectAll: function (box, gridId) {
            var rows = $get(gridId).getElementsByTagName('input');
            for (var i = 0; i < rows.length; i++) {
                if (rows[i].getAttribute('oflg') == 'GridRowSelector') { rows[i].checked = box.checked; }
            }
            ig.grid.postEvent(box, gridId, 'selectAllRows', '');
        },
        // posts the form as a client event of the grid
        postEvent: function (element, gridId, name, argument) {
            // a click into a cell's edit box is for typing there: it does not post
            var target = window.event && window.event.target;
            if (target != element && target && target.tagName == 'INPUT' && target.type == 'text') { return true; }
            var form = element;
            while (form.tagName != 'FORM') { form = form.parentNode; }
            var fields = { __IGClientEventSource: gridId, __IGClientEventName: name, __IGClientEventArgument: argument };
            for (var field in fields) {
                var input = document.createElement('input');
                input.type = 'hidden';
                input.name = field;
                input.value = fields[field];
                form.appendChild(input);
            }
            form.submit();
            return false;
        },
        init: function (id, settings, events) { }
    }
};
