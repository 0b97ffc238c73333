// 列表页公用脚本: 把 getList 返回的 {total, rows} json 画成表格(table.glist), 带查询(form.gquery)和分页
function gEsc(v) {
	return v == null ? '' : String(v).replace(/&/g, '&amp;').replace(/</g, '&lt;');
}
function gVal(r, path) {
	path.split('.').forEach(function (k) { r = r == null ? null : r[k]; });
	return r;
}
function gLoad(t, page) {
	var f = document.querySelector('form.gquery'), p = new URLSearchParams(f ? new FormData(f) : undefined), size = +(t.dataset.size || 20);
	p.set('pageBean.pageNumber', page);
	p.set('pageBean.pageSize', size);
	fetch(t.dataset.url + (t.dataset.url.indexOf('?') < 0 ? '?' : '&') + p, {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (d) {
		var rows = d.rows || d, key = t.dataset.key, cols = t.dataset.cols.split(','), ops = t.dataset.ops ? t.dataset.ops.split(',') : [];
		var h = '<tr><th></th>' + cols.map(function (c) { return '<th>' + c.split(':')[1] + '</th>'; }).join('') + (ops.length ? '<th></th>' : '') + '</tr>';
		rows.forEach(function (r) {
			h += '<tr><td><input type="checkbox" name="gid" value="' + r[key] + '"></td>';
			h += cols.map(function (c) { return '<td>' + gEsc(gVal(r, c.split(':')[0])) + '</td>'; }).join('');
			h += ops.length ? '<td>' + ops.map(function (o) {
				var a = o.split(':'), u = a[0].split('?');
				return '<a href="' + u[0] + '?' + (u[1] || key) + '=' + r[key] + '">' + a[1] + '</a>';
			}).join(' ') + '</td>' : '';
			h += '</tr>';
		});
		t.innerHTML = h;
		var total = d.total == null ? rows.length : d.total, pages = Math.max(1, Math.ceil(total / size)), pg = t.nextElementSibling;
		if (!pg || pg.className != 'gpager') {
			pg = document.createElement('div');
			pg.className = 'gpager';
			t.parentNode.insertBefore(pg, t.nextSibling);
		}
		pg.innerHTML = '共' + total + '条 第' + page + '/' + pages + '页 ' + (page > 1 ? '<a href="#" data-p="' + (page - 1) + '">上一页</a> ' : '')
			+ (page < pages ? '<a href="#" data-p="' + (page + 1) + '">下一页</a>' : '');
		pg.onclick = function (e) {
			if (e.target.dataset.p) {
				e.preventDefault();
				gLoad(t, +e.target.dataset.p);
			}
		};
	});
}
function gChecked() {
	return Array.prototype.map.call(document.querySelectorAll('input[name=gid]:checked'), function (c) { return c.value; }).join(',');
}
function gDel(url, param) {
	var ids = gChecked(), f = document.createElement('form');
	if (!ids || !confirm('确定删除选中的记录吗?')) return;
	f.method = 'post';
	f.action = url;
	f.innerHTML = '<input type="hidden" name="' + param + '" value="' + ids + '">';
	document.body.appendChild(f);
	f.submit();
}
document.addEventListener('DOMContentLoaded', function () {
	var load = function () { document.querySelectorAll('table.glist').forEach(function (t) { gLoad(t, 1); }); };
	var f = document.querySelector('form.gquery');
	if (f) f.onsubmit = function (e) { e.preventDefault(); load(); };
	load();
});
